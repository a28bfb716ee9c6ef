package com.vivo.mobilead.nativead;

/*
 * Stand-in for Vivo's ad SDK: NativeAdParams (com.vivo.mobilead.nativead.NativeAdParams),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

public class NativeAdParams {

    public static class Builder {

        public Builder(String positionId) {
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public NativeAdParams build() {
            return new NativeAdParams();
        }
    }
}
