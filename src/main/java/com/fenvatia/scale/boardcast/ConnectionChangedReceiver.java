/*
 * Maps the active network to a buffer size and forwards connectivity queries to NetworkUtil, using
 * the application context held by MainApplication. getBufferSize stores its last result in the
 * static bufferSize. A later call with no active network therefore returns the previous value, or
 * 1024 if no network has been seen yet. The broadcast callback only logs connectivity-change
 * actions. The listener registry holds each listener at most once.
 */
package com.fenvatia.scale.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.fenvatia.haoqing.MainApplication;
import app.util2.NetworkUtil;
import logging.Logger;

import java.util.ArrayList;

@Deprecated
public class ConnectionChangedReceiver extends BroadcastReceiver {

  /**
   * Shared by all callers and instances. getBufferSize overwrites it only when a network is active
   * and otherwise keeps the last value.
   */
  public static int bufferSize = 1024;

  public static final int TYPE_2G = 0;
  public static final int TYPE_3G = 1;
  public static final int TYPE_4G = 2;
  public static final int TYPE_WIFI = 3;
  public static final int TYPE_FIVE = 5;
  public static final int SUBTYPE_CDMA = 4;

  private static final String TAG = "ConnectionChangedReceiver";

  private static ArrayList<NetworkStateListener> listeners = new ArrayList<>();

  public ConnectionChangedReceiver() {
  }

  public ConnectionChangedReceiver(int type) {
  }

  public static void addListener(NetworkStateListener l) {
    // The contains check ignores duplicate registrations, so the same listener is stored at most
    // once.
    if (!listeners.contains(l)) {
      listeners.add(l);
    }
  }

  public static void removeListener(NetworkStateListener l) {
    if (listeners.contains(l)) {
      listeners.remove(l);
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Exceptions raised while reading the intent are caught here and do not propagate out of
    // onReceive.
    try {
      if (intent == null) {
        return;
      }

      String action = intent.getAction();

      if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
        Logger.d(TAG, "ConnectionChangedReceiver onReceive");
      }
    } catch (Exception e) {
    }

  }

  /**
   * Wi-Fi yields 102400 and a 2G subtype such as EDGE yields 5120. Any other mobile subtype yields
   * 30720; for example, an LTE connection gives 30720.
   */
  public static int getBufferSize(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
    if(activeNetInfo != null) {
      if(activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
        ConnectionChangedReceiver.bufferSize = 102400;
      } else if (is2GSubtype(activeNetInfo.getSubtype())) {
        ConnectionChangedReceiver.bufferSize = 5120;
      } else {
        ConnectionChangedReceiver.bufferSize = 30720;
      }
    }
    return ConnectionChangedReceiver.bufferSize;
  }

  public static int getNetworkTypeCode(Context context) {
    return NetworkUtil.getNetworkType(context);
  }

  public static boolean isNetworkAvailable() {
    return NetworkUtil.isNetworkAvailable(MainApplication.mContext);
  }

  public static boolean isWifiAvailable() {
    return NetworkUtil.isWifiAvailable(MainApplication.mContext);
  }

  public static boolean isMobileAvailable() {
    return NetworkUtil.isMobileAvailable(MainApplication.mContext);
  }

  public static boolean isAirplaneModeOn() {
    return NetworkUtil.isAirplaneModeOn(MainApplication.mContext);
  }

  public static boolean is2GSubtype(int subtype) {
    // GPRS, EDGE, iDEN, CDMA and 1xRTT count as 2G. Every other subtype, including unknown ones,
    // returns false.
    return subtype == TelephonyManager.NETWORK_TYPE_GPRS
        || subtype == TelephonyManager.NETWORK_TYPE_EDGE
        || subtype == TelephonyManager.NETWORK_TYPE_IDEN
        || subtype == TelephonyManager.NETWORK_TYPE_CDMA
        || subtype == TelephonyManager.NETWORK_TYPE_1xRTT;
  }

  private static boolean isLteSubtype(int subtype) {
    return subtype == TelephonyManager.NETWORK_TYPE_LTE;
  }

  public interface NetworkStateListener {
    void onNetworkChanged(int networkType);
  }
}
