package com.welretia.sdk.channel.vivo.ad;

interface ADShowErrorListener {

    void onAdShowError(ADType type);
}
