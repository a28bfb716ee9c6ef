package com.vivo.mobilead.model;

/*
 * Stand-in for Vivo's ad SDK: VCustomController (com.vivo.mobilead.model.VCustomController),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

public interface VCustomController {

    boolean isCanUsePhoneState();

    String getImei();

    boolean isCanUseWifiState();

    boolean isCanUseWriteExternal();

    VLocation getLocation();

    boolean isCanUseLocation();
}
