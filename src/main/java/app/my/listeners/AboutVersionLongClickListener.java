/*
 * Long-press handler that logs the app's full version, prefixed with "publish  V", through
 * ContextUtilsKt.log.
 */
package app.my.listeners;

import app.common.util.ContextUtilsKt;

import com.pelralia.siter.manager.ui.activitys.my.AboutActivity;

public final class AboutVersionLongClickListener implements android.view.View.OnLongClickListener {
    public final AboutActivity activity;

    public AboutVersionLongClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(android.view.View view) {
        ContextUtilsKt.log("publish  V" + ContextUtilsKt.getAppFullVersion(this.activity));
        // Returning true consumes the long press, so no regular click is delivered after it.
        return true;
    }
}
