/*
 * Click handler on the settings screen that opens ChangPasswordActivity through its companion
 * start helper, with the settings activity as the launching context.
 */
package app.my.listeners;

import com.pelralia.siter.manager.ui.activitys.my.ChangPasswordActivity;
import com.pelralia.siter.manager.ui.activitys.my.SettingActivity;

public final class SettingChangePasswordListener implements android.view.View.OnClickListener {
    public final SettingActivity activity;

    public SettingChangePasswordListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        ChangPasswordActivity.Companion.start(this.activity);
    }
}
