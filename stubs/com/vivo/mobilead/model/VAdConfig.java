package com.vivo.mobilead.model;

/*
 * Stand-in for Vivo's ad SDK: VAdConfig (com.vivo.mobilead.model.VAdConfig),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

public class VAdConfig {
    private final String mediaId;

    private VAdConfig(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public static class Builder {
        private String mediaId;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(mediaId);
        }
    }
}
