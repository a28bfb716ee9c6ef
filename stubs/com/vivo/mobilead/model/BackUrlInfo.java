package com.vivo.mobilead.model;

/*
 * Stand-in for Vivo's ad SDK: BackUrlInfo (com.vivo.mobilead.model.BackUrlInfo),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

public class BackUrlInfo {

    public BackUrlInfo(String backUrl, String btnName) {
    }
}
