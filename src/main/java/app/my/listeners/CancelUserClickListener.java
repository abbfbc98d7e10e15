/*
 * Click handler on the cancel-user screen that calls cancelUser on the activity's view model. The
 * listener handles no result itself.
 */
package app.my.listeners;

import com.pelralia.siter.manager.ui.activitys.my.CancelUserActivity;

public final class CancelUserClickListener implements android.view.View.OnClickListener {
    public final CancelUserActivity activity;

    public CancelUserClickListener(CancelUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        this.activity.getMViewModel().cancelUser();
    }
}
