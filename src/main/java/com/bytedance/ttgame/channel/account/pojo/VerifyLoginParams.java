package com.bytedance.ttgame.channel.account.pojo;

/**
 * What the SDK server verifies after a channel login: the channel id, the channel's login data,
 * and, from a channel that supplies them, its user type and user id.
 */
public class VerifyLoginParams {
    private String channelId;
    private String data;
    private int userType;
    private long userId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
