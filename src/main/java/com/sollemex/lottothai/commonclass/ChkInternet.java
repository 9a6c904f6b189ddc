/*
 * Checks network state through ConnectivityManager and can fetch the device's public IP from an
 * external service. chkConnectionStatus stores its answer in statusConnectionInternet instead of
 * returning it, so callers read that field after the call. isOnline returns its answer directly
 * and checks every network, not only wifi and mobile.
 */
package com.sollemex.lottothai.commonclass;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ChkInternet {
    public Activity chkConnection;
    public boolean statusConnectionInternet = false;

    /**
     * The Context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public ChkInternet(Context contexts){
        this.chkConnection = (Activity) contexts;
    }

    public void chkConnectionStatus(){
        ConnectivityManager connec = (ConnectivityManager) chkConnection.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Either type being available sets the flag to true; isAvailable means a network could be
        // used, not that it is connected.
        android.net.NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        android.net.NetworkInfo datac = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Either network type may be missing on a device, in which case it is null
        if(wifi != null && wifi.isAvailable()){
            statusConnectionInternet = true;
        }else if(datac != null && datac.isAvailable()){
            statusConnectionInternet = true;
        }else{
            statusConnectionInternet = false;
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) chkConnection.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null)
                for (int i = 0; i < netInfo.length; i++)
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

            return false;
        }

        return false;
    }

    /**
     * Blocks while it connects and reads, so it has to run off the main thread, where Android
     * throws NetworkOnMainThreadException. Returns the first line of the response, or null if any
     * step fails.
     */
    public String getStaticIPAddress(){
        String ip = null;
        HttpURLConnection con = null;
        try {
            URL url = new URL("http://api.externalip.net/ip/");
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setDoOutput(true);
            con.connect();

            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            try {
                ip = in.readLine();
            } finally {
                in.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return ip;
    }
}
