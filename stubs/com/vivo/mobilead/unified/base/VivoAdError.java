package com.vivo.mobilead.unified.base;

/*
 * Stand-in for Vivo's ad SDK: VivoAdError (com.vivo.mobilead.unified.base.VivoAdError),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

public class VivoAdError {
    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + code + ", msg='" + msg + "'}";
    }
}
