/*
 * Holds one snapshot of device, SIM and network attributes and writes it as a JSON object through
 * toString, which ReportInfo embeds under deviceInfo. Instances are built with the Lombok builder,
 * whose setters carry the set prefix, for example setDeviceId.
 */
package com.welretia.tuttidata.obfuscated;

import lombok.Builder;
import lombok.Data;

@Data
@Builder(setterPrefix = "set")
public class DeviceInfo {
    public String deviceId;
    public String subscriberId;
    public String resolution;
    public String cpuArchitecture;
    public String osVersion;
    public String phoneModel;
    public String language;
    public boolean root;

    public String simOperator;
    public String simOperatorCode;
    public String wifiMacAddress;
    public String country;
    public String timeZone;

    public String netType;
    public String location;

    // Serialized by hand as a JSON object
    @Override
    public String toString() {
        // Values are placed between quotes as they are, without escaping, and a null field shows
        // as the text null inside quotes; root alone is written bare, as true or false.
        return "{\"deviceId\":\"" + deviceId + '"' +
                ",\"subscriberId\":\"" + subscriberId + '"' +
                ",\"resolution\":\"" + resolution + '"' +
                ",\"cpuArchitecture\":\"" + cpuArchitecture + '"' +
                ",\"osVersion\":\"" + osVersion + '"' +
                ",\"phoneModel\":\"" + phoneModel + '"' +
                ",\"language\":\"" + language + '"' +
                ",\"root\":" + root +
                ",\"simOperator\":\"" + simOperator + '"' +
                ",\"simOperatorCode\":\"" + simOperatorCode + '"' +
                ",\"wifiMacAddress\":\"" + wifiMacAddress + '"' +
                ",\"country\":\"" + country + '"' +
                ",\"timeZone\":\"" + timeZone + '"' +
                ",\"netType\":\"" + netType + '"' +
                ",\"location\":\"" + location + '"' +
                '}';
    }
}
