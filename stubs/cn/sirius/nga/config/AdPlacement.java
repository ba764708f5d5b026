/*
 * Stand-in for the NGA ad SDK's ad request (cn.sirius.nga.config.AdPlacement). Only the placement (code id)
 * matters here; the display settings have no screen to apply to.
 */
package cn.sirius.nga.config;

public class AdPlacement {
    private final String codeId;

    private AdPlacement(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setMediationAdPlacement(NGMediationAdPlacement mediationAdPlacement) {
            return this;
        }

        public AdPlacement build() {
            return new AdPlacement(codeId);
        }
    }
}
