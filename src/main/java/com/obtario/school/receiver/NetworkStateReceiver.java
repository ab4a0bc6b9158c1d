/*
 * Reacts to connectivity broadcasts by checking the mobile and Wi-Fi network states. Once either
 * network is connected, it restarts the push topic subscription through YunBaPush.
 */
package com.obtario.school.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obtario.school.thirdparty.yunba.YunBaPush;
import com.obtario.school.utils.LogUtils;

/**
 * 网络状态广播接收器
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); // 获取手机所有网络管理类的实例
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); // 获取移动网络信息
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI); // 获取Wifi网络信息
        // Wi-Fi is tested first. If both networks are connected, only the Wi-Fi branch runs, so
        // the restart happens once per broadcast; with neither connected, only a log line is
        // written.
        if (wifi != null && wifi.isConnected()) {
            LogUtils.i("[NetworkStateReceiver] Wifi网络可用");
            YunBaPush.getInstance().restartSubscribeTopic();
        } else if (mobile != null && mobile.isConnected()) {
            LogUtils.i("[NetworkStateReceiver] 移动网络可用"); // 网络状态可用
            YunBaPush.getInstance().restartSubscribeTopic();
        } else {
            LogUtils.i("[NetworkStateReceiver] 网络不可用"); // 网络状态不可用
        }
    }
}
