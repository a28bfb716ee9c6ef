package com.vivo.mobilead.manager;

/*
 * Stand-in for Vivo's ad SDK: VInitCallback (com.vivo.mobilead.manager.VInitCallback),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {

    void suceess();

    void failed(VivoAdError vivoAdError);
}
