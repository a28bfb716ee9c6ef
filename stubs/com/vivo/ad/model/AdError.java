package com.vivo.ad.model;

/*
 * Stand-in for Vivo's ad SDK: AdError (com.vivo.ad.model.AdError),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", msg='" + msg + "'}";
    }
}
