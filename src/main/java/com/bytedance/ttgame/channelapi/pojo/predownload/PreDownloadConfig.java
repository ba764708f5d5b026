package com.bytedance.ttgame.channelapi.pojo.predownload;

/** A file the channel downloaded ahead of the game. */
public class PreDownloadConfig {
    public String fileName;
    public String filePath;
}
