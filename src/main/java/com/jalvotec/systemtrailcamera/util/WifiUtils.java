/*
 * Wraps the platform's Wi-Fi and connectivity services for the camera screens. Setting up an AP
 * camera runs in order: connectWifi requests the camera's network and, once it is available, binds
 * the whole process to it; sendSocket then talks to the camera over that binding on a worker
 * thread; clearBindProcessToNetwork finally unbinds and drops the request. The static apCallback
 * is shared by all instances, so only one such request is held at a time, and the static network
 * checks need no instance.
 */
package com.jalvotec.systemtrailcamera.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The phone's network: whether the app can reach the server, whether it is on Wi-Fi, and the
 * binding to an AP camera's own Wi-Fi (which has no internet).
 */
public class WifiUtils {

    /** Answer of connectWifi: whether the phone joined the network. */
    public interface OnConnectListener {
        void onResult(boolean success);
    }

    /** Answer of sendSocket: the AP device's reply ("success" when it took the set-up), or "fail". */
    public interface OnSocketListener {
        void onResult(String reply);
    }

    private final Context context;
    private final WifiManager wifiManager;
    /** The connection of the last sendSocket, closed by the screen when it goes. */
    public Socket socket;
    /** The request of the last connectWifi, released by clearBindProcessToNetwork. */
    private static ConnectivityManager.NetworkCallback apCallback;

    public WifiUtils(Context context) {
        // Keeping only the application context means an instance never holds on to the screen that
        // created it.
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    /** WifiManager's Wi-Fi state: 1 (WIFI_STATE_DISABLED) when Wi-Fi is off. */
    public int wifiCheckState() {
        return wifiManager.getWifiState();
    }

    /** The SSID the phone is on, in the double quotes WifiManager gives it. */
    public String getConnectedSSID() {
        // Without location permission the platform reports "<unknown ssid>" here instead of the
        // real name.
        return wifiManager.getConnectionInfo() == null ? "" : wifiManager.getConnectionInfo().getSSID();
    }

    /** Starts a scan; the results come with SCAN_RESULTS_AVAILABLE_ACTION. */
    public void wifiStartScan() {
        wifiManager.startScan();
    }

    public List<ScanResult> getScanResults() {
        return wifiManager.getScanResults();
    }

    /**
     * Joins the AP device's own Wi-Fi (it has no internet) and binds the app's traffic to it, so
     * sendSocket reaches the device; clearBindProcessToNetwork undoes this.
     */
    public void connectWifi(String ssid, String password, OnConnectListener listener) {
        WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder().setSsid(ssid);
        if (password != null && !password.isEmpty()) {
            // With no password the request targets an open network; otherwise a WPA2 one.
            specifier.setWpa2Passphrase(password);
        }
        // Dropping the internet capability lets a network without internet, like the camera's,
        // satisfy the request.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier.build())
                .build();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any earlier request is released first, so a repeated call replaces it instead of keeping
        // two networks requested.
        releaseApRequest(cm);
        apCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // From here on every socket the process opens, including sendSocket's, goes over
                // the camera network until clearBindProcessToNetwork unbinds it.
                cm.bindProcessToNetwork(network);
                // These callbacks run on ConnectivityManager's own thread, not the main thread, so
                // listeners that touch views must switch threads.
                listener.onResult(true);
            }

            @Override
            public void onUnavailable() {
                // Called when the network cannot be found or the user declines the system's
                // connection dialog.
                listener.onResult(false);
            }
        };
        cm.requestNetwork(request, apCallback);
    }

    /**
     * Sends the sub-devices to set up (as JSON, one line) to the AP device at ip:port and passes on
     * its one-line reply, off the main thread.
     */
    public void sendSocket(List<ApDeviceBean> subDevices, String ip, int port, OnSocketListener listener) {
        new Thread(() -> {
            // Stays "fail" on any exception, timeouts included, and when the device closes without
            // sending a line.
            String reply = "fail";
            try {
                socket = new Socket();
                socket.connect(new InetSocketAddress(ip, port), 5000);
                // Connecting waits at most 5 s; each read of the reply then waits at most 10 s
                // before a timeout ends in "fail".
                socket.setSoTimeout(10000);
                OutputStream out = socket.getOutputStream();
                // The trailing newline ends the JSON, so the device can read the whole payload as
                // one line.
                out.write((new Gson().toJson(subDevices) + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
                if (line != null) {
                    reply = line.trim();
                }
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener is called once per call, on the worker thread, whatever the outcome.
            listener.onResult(reply);
        }).start();
    }

    /** Whether the user has AP cameras (set when their list is loaded). */
    public static boolean isContainApDevice = false;

    /** Whether the phone has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        // Reflects only the default network's connection state, not whether the server itself
        // answers.
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** Whether the phone is connected through Wi-Fi (downloads need no mobile data). */
    public static boolean isNetworkAvailable2(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Lets the app's traffic use the default network again after talking to an AP camera. */
    public static void clearBindProcessToNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            cm.bindProcessToNetwork(null);
            releaseApRequest(cm);
        }
    }

    private static void releaseApRequest(ConnectivityManager cm) {
        if (apCallback != null) {
            try {
                cm.unregisterNetworkCallback(apCallback);
            } catch (IllegalArgumentException e) {
                // already released by the system
            }
            // Cleared so a later release does not unregister the same callback again.
            apCallback = null;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the service both checks read false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
