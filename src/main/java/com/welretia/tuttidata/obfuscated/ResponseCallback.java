/*
 * Callback pair that receives either a TuttiResponse or an error message string.
 */
package com.welretia.tuttidata.obfuscated;

public interface ResponseCallback {
    void onResponse(TuttiResponse response);
    void onError(String errorMessage);
}
