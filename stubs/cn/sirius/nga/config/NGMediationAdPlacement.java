/*
 * Stand-in for the NGA ad SDK's mediation settings (cn.sirius.nga.config.NGMediationAdPlacement): sound and
 * bid notice of a video that the stand-in does not play.
 */
package cn.sirius.nga.config;

public class NGMediationAdPlacement {
    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public NGMediationAdPlacement build() {
            return new NGMediationAdPlacement();
        }
    }
}
