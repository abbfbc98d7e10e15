// Stand-in for JPush's cn.jpush.android.service.JCommonService (not served): the service a push
// client keeps in the app's process; it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
