package com.vivo.mobilead.unified.base.callback;

/*
 * Stand-in for Vivo's ad SDK: MediaListener (com.vivo.mobilead.unified.base.callback.MediaListener),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {

    void onVideoStart();

    void onVideoPause();

    void onVideoPlay();

    void onVideoError(VivoAdError vivoAdError);

    void onVideoCompletion();

    void onVideoCached();
}
