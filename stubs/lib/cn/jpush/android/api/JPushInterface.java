// Stand-in for JPush's cn.jpush.android.api.JPushInterface (not served): the device side of push.
// The registration id is one made for this install (kept in the app's preferences); on the first
// init the push service registers and tells the app's receivers (the REGISTRATION broadcast). The
// alias and the stopped state are kept here; a stopped push shows no notifications. The ACTION_ and
// EXTRA_ names are those of the broadcasts a push service delivers to the app's receiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "push_standin";
    private static final String KEY_ID = "registration_id";

    private static boolean debug;
    private static boolean initialized;
    private static boolean stopped;
    private static String alias;
    private static int aliasSequence;

    private JPushInterface() {
    }

    public static synchronized void setDebugMode(boolean on) {
        debug = on;
    }

    /** Starts push for this install: registers it on the first run and tells the app's receivers its id. */
    public static synchronized void init(Context context) {
        initialized = true;
        stopped = false;
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_ID, null) == null) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            prefs.edit().putString(KEY_ID, id).apply();
            context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).addCategory(context.getPackageName())
                    .setPackage(context.getPackageName()).putExtra(EXTRA_REGISTRATION_ID, id));
        }
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        aliasSequence = sequence;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    /** Whether push is stopped (or not started): then no notification is shown. */
    public static synchronized boolean isPushStopped(Context context) {
        return stopped || !initialized;
    }

    /** The id made for this install by init, or "" before the first init. */
    public static synchronized String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_ID, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
