/*
 * LiveData observer that passes each MineUserInfoData value straight to
 * AccountActivity.fillUserInfo. No check is made first, so a null value reaches the activity as
 * well.
 */
package app.my.listeners;

import com.pelralia.siter.manager.model.vo.MineUserInfoData;
import com.pelralia.siter.manager.ui.activitys.my.AccountActivity;

public final class AccountUserInfoObserver implements androidx.lifecycle.Observer<MineUserInfoData> {
    public final AccountActivity activity;

    public AccountUserInfoObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(MineUserInfoData it) {
        this.activity.fillUserInfo(it);
    }
}
