/*
 * Classifies the active network as a small int code.
 */
package com.example.iTaiChiAndroid.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class IntenetUtil {

    /**
     * 0 when no network is connected, 1 for Wi-Fi, 2 for any other network.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which gives 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Mobile data, Ethernet and any other non-Wi-Fi type all give 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
