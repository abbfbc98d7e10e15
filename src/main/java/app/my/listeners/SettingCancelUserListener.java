/*
 * Click handler on the settings screen that opens CancelUserActivity through its companion start
 * helper, with the settings activity as the launching context.
 */
package app.my.listeners;

import com.pelralia.siter.manager.ui.activitys.my.CancelUserActivity;
import com.pelralia.siter.manager.ui.activitys.my.SettingActivity;

public final class SettingCancelUserListener implements android.view.View.OnClickListener {
    public final SettingActivity activity;

    public SettingCancelUserListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        CancelUserActivity.Companion.start(this.activity);
    }
}
