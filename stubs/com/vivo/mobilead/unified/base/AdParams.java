package com.vivo.mobilead.unified.base;

/*
 * Stand-in for Vivo's ad SDK: AdParams (com.vivo.mobilead.unified.base.AdParams),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 * The stand-in serves the same ad for any params.
 */

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {

    public static class Builder {

        public Builder(String positionId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            return this;
        }

        public Builder setNativeExpressWidth(int widthDp) {
            return this;
        }

        public Builder setNativeExpressHegiht(int heightDp) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
