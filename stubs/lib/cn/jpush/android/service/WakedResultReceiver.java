// Stand-in for JPush's cn.jpush.android.service.WakedResultReceiver (not served): told how many
// times the push service woke the app; a broadcast to it carries the count in "wokenCount".
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(intent != null ? intent.getIntExtra("wokenCount", 0) : 0);
    }

    public void onWake(int wokenCount) {
    }
}
