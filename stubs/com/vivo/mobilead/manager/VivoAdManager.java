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

import java.util.function.Consumer;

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

    /** An ad load, delivered on the main thread: it fails before a successful init, else it is ready. */
    public static void deliverLoad(Consumer<VivoAdError> onFailed, Runnable onReady) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!initialised) {
                onFailed.accept(new VivoAdError(2, "ad sdk not initialised"));
            } else {
                onReady.run();
            }
        });
    }

    /** An ad show, delivered on the main thread, only after a successful init. */
    public static void deliverShow(Runnable onShow) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initialised) {
                onShow.run();
            }
        });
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
