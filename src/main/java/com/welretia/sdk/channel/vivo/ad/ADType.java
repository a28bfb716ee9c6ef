package com.welretia.sdk.channel.vivo.ad;

public enum ADType {
    BANNER,
    INTERSTITIAL,
    VIDEO,
    ICON;
}
