package com.vivo.mobilead.manager;

/*
 * Stand-in for Vivo's ad SDK: VivoAdManager (com.vivo.mobilead.manager.VivoAdManager),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 * The ad SDK's init: succeeds when the config's media id is set; callbacks on the main thread.
 */

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static VivoAdManager instance;

    /** Whether the last init succeeded; every ad loaded before that fails. */
    public static boolean initialised;

    public static VivoAdManager getInstance() {
        if (instance == null) {
            instance = new VivoAdManager();
        }
        return instance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        final boolean ok = !TextUtils.isEmpty(config.getMediaId());
        new Handler(Looper.getMainLooper()).post(() -> {
            initialised = ok;
            if (ok) {
                callback.suceess();
            } else {
                callback.failed(new VivoAdError(1, "media id is empty"));
            }
        });
    }
}
