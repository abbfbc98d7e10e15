/*
 * Logs an object's string form at info level under a fixed tag; log simply delegates to info.
 */
package app.common.util;

import android.util.Log;

public final class EventLog {

    public static final void log(Object message) {
        info(message);
    }

    public static final void info(Object message) {
        Log.i("EventBus", message != null ? message.toString() : null);
    }
}
