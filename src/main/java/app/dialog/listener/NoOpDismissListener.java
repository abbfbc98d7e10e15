/*
 * Shared dismiss listener whose onDismiss does nothing; the single INSTANCE can be reused
 * anywhere.
 */
package app.dialog.listener;

import android.widget.PopupWindow;

public final class NoOpDismissListener implements PopupWindow.OnDismissListener {

    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override
    public final void onDismiss() {
    }
}
