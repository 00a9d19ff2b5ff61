/*
 * Reports how the device is connected as a small integer, asking ConnectivityManager about Wi-Fi
 * first and about mobile data only if Wi-Fi is not up.
 */
package com.prirelix.hbcrm.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    // 0: none, 1: wifi, 2: mobile. A radio the device lacks has no NetworkInfo and counts as
    // not connected.
    public static int getNetworkType(Context context) {
        int networkType = 0;

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
        // Because Wi-Fi is tested first, the result is 1 when Wi-Fi and mobile are both up. A
        // network that is still CONNECTING counts the same as one that is CONNECTED.
        if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
            networkType = 1;
        } else {
            // Mobile is only queried when Wi-Fi is neither connected nor connecting, so the mobile
            // state never overrides a Wi-Fi result.
            NetworkInfo mobileInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State mobileState = mobileInfo == null ? null : mobileInfo.getState();
            if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
                networkType = 2;
            }
        }

        return networkType;
    }

}
