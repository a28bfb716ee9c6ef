package com.welretia.sdk.utils.dialog;

public interface ProtocalDialogCallback {

    void okCallback();

    void cancelCallback();
}
