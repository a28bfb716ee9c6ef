/*
 * Joins the toString output of the user, app and device parts into one JSON object; a null part
 * appears as bare null.
 */
package com.welretia.tuttidata.obfuscated;

import lombok.Value;

@Value
public class ReportInfo {
    public UserInfo userInfo;
    public AppInfo appInfo;
    public DeviceInfo deviceInfo;

    // Serialized by hand as a JSON object
    @Override
    public String toString() {
        return "{\"userInfo\":" + userInfo +
                ",\"appInfo\":" + appInfo +
                ",\"deviceInfo\":" + deviceInfo +
                '}';
    }
}
