/*
 * Stand-in for the NGA ad SDK's init config (cn.sirius.nga.config.NGAdConfig): app id and name, debug flag
 * and the privacy controller.
 */
package cn.sirius.nga.config;

public class NGAdConfig {
    private final String appId;

    private NGAdConfig(Builder builder) {
        appId = builder.appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        /** The stand-in collects no device data, so it never needs to ask the controller. */
        public Builder setCustomController(NGCustomController controller) {
            return this;
        }

        public NGAdConfig build() {
            return new NGAdConfig(this);
        }
    }
}
