package com.bytedance.ttgame.channelapi.pojo.predownload;

import java.util.List;

/** Which pre-downloaded files were copied into the game's directory and which were not. */
public class CopyPreDownloadResult {
    public List<PreDownloadConfig> copySuccessList;
    public List<PreDownloadConfig> copyFailList;
}
