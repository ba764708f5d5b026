package com.bytedance.ttgame.channelapi.ad;

/** Who is rewarded, and the game's own data handed back with the reward. */
public class RewardVideoAdParam {
    private final String userId;
    private final String customData;

    private RewardVideoAdParam(Builder builder) {
        this.userId = builder.userId;
        this.customData = builder.customData;
    }

    public String getUserId() {
        return userId;
    }

    public String getCustomData() {
        return customData;
    }

    public static class Builder {
        private String userId;
        private String customData;

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder customData(String customData) {
            this.customData = customData;
            return this;
        }

        public RewardVideoAdParam build() {
            return new RewardVideoAdParam(this);
        }
    }
}
