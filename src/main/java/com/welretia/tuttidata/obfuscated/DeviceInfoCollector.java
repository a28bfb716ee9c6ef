package com.welretia.tuttidata.obfuscated;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.welretia.tuttidata.constant.SimOperator;
import com.welretia.tuttidata.util.DeviceIdGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Collects screen, locale, location, telephony, network and system details into a {@link DeviceInfo}.
 */

public class DeviceInfoCollector {
    /**
     * collect() writes into this one builder, so fields not set on a later call keep their earlier
     * values.
     */
    public Context context;

    public DeviceInfo.DeviceInfoBuilder infoBuilder;

    public DeviceInfoCollector(Context context) {
        this.context = context;
        this.infoBuilder = new DeviceInfo.DeviceInfoBuilder();
    }

    /**
     * @return {@linkplain DeviceInfo} built
     */
    @SuppressLint("MissingPermission")
    DeviceInfo collect() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        // Names are rendered in Simplified Chinese whatever the device locale is. The language is
        // stored as "<language>_<country>".
        String language = context.getResources().getConfiguration().locale.getDisplayLanguage(Locale.SIMPLIFIED_CHINESE);
        String country = context.getResources().getConfiguration().locale.getDisplayCountry(Locale.SIMPLIFIED_CHINESE);

        DeviceInfo.DeviceInfoBuilder builder = infoBuilder;
        // Pixel size as "width*height", e.g. "1080*2340".
        builder.setResolution(screenWidth + "*" + screenHeight);
        builder.setCountry(country);
        builder.setLanguage(language + "_" + country);

        final String UNKNOWN = "Unknown";

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            Location location = null;
            // Tries the last GPS fix, then the network fix. If the GPS lookup throws (no
            // permission or no such provider), only the network fix is tried. If that throws too,
            // location stays null and is reported as "Unknown".
            try {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            } catch (SecurityException | IllegalArgumentException e1) {
                try {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                } catch (SecurityException | IllegalArgumentException e2) {
                    //do nothing
                }
            }

            if (location != null) {
                // Stored as "latitude,longitude" using plain double formatting.
                builder.setLocation(location.getLatitude() + "," + location.getLongitude());
            } else {
                builder.setLocation(UNKNOWN);
            }
        } else {
            builder.setLocation(UNKNOWN);
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // 运营商编号
            String operator = telephonyManager.getSimOperator();
            builder.setSimOperatorCode(operator)
                    .setSimOperator(SimOperator.fromCode(operator).getOperatorName());
            String deviceId;
            String subscriberId;
            // If reading IDs is denied, ANDROID_ID stands in for the device ID and the subscriber
            // ID becomes "Unknown".
            try {
                deviceId = DeviceIdGenerator.getDeviceID(context);
                Log.d("DeviceInfoCollector", "deviceId===" + deviceId);
                subscriberId = telephonyManager.getSubscriberId();
            } catch (SecurityException exception) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                subscriberId = UNKNOWN;
            }
            builder.setDeviceId(deviceId)
                    .setSubscriberId(subscriberId);
        } else {
            builder.setSimOperator(UNKNOWN)
                    .setSimOperatorCode(UNKNOWN)
                    .setDeviceId(UNKNOWN)
                    .setSubscriberId(UNKNOWN);
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // The MAC address is set only on Wi-Fi. On other networks the builder keeps whatever
            // it already held.
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                builder.setWifiMacAddress(wifiInfo.getMacAddress());
            }

            builder.setNetType(networkInfo != null ? networkInfo.getTypeName() : UNKNOWN);
        } else {
            builder.setNetType(UNKNOWN);
        }

        // SUPPORTED_ABIS exists only from LOLLIPOP. Its first entry is the preferred ABI.
        builder.setCpuArchitecture(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? Build.CPU_ABI : Build.SUPPORTED_ABIS[0])
                .setOsVersion(Build.VERSION.RELEASE)
                .setPhoneModel(Build.MODEL)
                .setRoot(new File("/system/bin/su").exists() && isExecutable("/system/bin/su") ||
                        new File("/system/xbin/su").exists() && isExecutable("/system/xbin/su"))
                .setTimeZone(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));

        return builder.build();

    }

    /**
     * Check if {@code file} is executable.
     *
     * @param file file to check
     * @return if {@code file} is executable
     */
    public final boolean isExecutable(String file) {
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("ls -l " + file);
            // read the output from the command
            String str = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
            if (str != null && str.length() >= 4) {
                char flag = str.charAt(3);
                if (flag == 's' || flag == 'x') {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
        return false;
    }
}
