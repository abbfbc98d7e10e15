/*
 * Click handler for the account screen that asks AccountActivity to show its picker dialog. The
 * listener keeps no state beyond the activity reference.
 */
package app.my.listeners;

import com.pelralia.siter.manager.ui.activitys.my.AccountActivity;

public final class AccountClickListener implements android.view.View.OnClickListener {
    public final AccountActivity activity;

    public AccountClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        this.activity.showPickerDialog();
    }
}
