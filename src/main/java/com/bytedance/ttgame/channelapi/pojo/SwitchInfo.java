package com.bytedance.ttgame.channelapi.pojo;

import com.bytedance.ttgame.rocketapi.account.pojo.SwitchData;

/** The account to switch to, as a channel receives it. */
public class SwitchInfo extends SwitchData {
}
