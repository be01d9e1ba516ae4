/*
 * Static helpers that ask Android system services afresh on each call and keep no state beyond
 * deviceName. getConnectionType sorts the active network by transport and isNetworkAvailable
 * builds on it; the battery helpers read the last battery broadcast; getAvailableSpaceInBytes asks
 * StatFs about the data directory.
 */
package org.dalnovan.meditationmusic.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;

/**
 * Device checks (network, battery, free space) and a few shared values.
 */
public class Utils {
    public static final String DRAFT = "draft";
    public static final String faq_url = "https://app-site.example/faq";
    public static final String credits_url = "https://app-site.example/credits";

    /**
     * Set once by App at start; Build.MODEL when the device has no name of its own.
     */
    public static String deviceName = "";

    public static String getDeviceName() {
        return deviceName;
    }

    /**
     * Transports are tested in a fixed order, so a VPN over Wi-Fi reports VPN and Ethernet reports
     * WIFI; no active network, or a transport not listed, gives NONE.
     */
    public static NetConnectionType getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return NetConnectionType.NONE;
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        if (capabilities == null) return NetConnectionType.NONE;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return NetConnectionType.VPN;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return NetConnectionType.WIFI;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return NetConnectionType.CELLULAR;
        return NetConnectionType.NONE;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A connected network with an unlisted transport, Bluetooth for one, counts as unavailable
        // here.
        return getConnectionType(context) != NetConnectionType.NONE;
    }

    /**
     * Battery level in percent, 0 to 100; -1 when unknown.
     */
    public static int getBatteryLevel(Context context) {
        // Registering a null receiver only returns the last sticky battery intent without
        // subscribing, so nothing needs to be unregistered.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) return -1;
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) return -1;
        // Integer division rounds down: level 57 at scale 200 gives 28.
        return level * 100 / scale;
    }

    public static boolean isBatteryCharging(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) return false;
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging; any other status, or a missing extra read as -1,
        // gives false.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * Free bytes on the data partition, where downloads are stored.
     */
    public static long getAvailableSpaceInBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
