/*
 * Observer that binds each emitted MineUserInfoData into MyFragment through bindUserInfo.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.MineUserInfoData;
import com.pelralia.siter.manager.ui.fragments.my.MyFragment;

public final class MyUserInfoObserver implements Observer<MineUserInfoData> {
    public final MyFragment fragment;

    public MyUserInfoObserver(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(MineUserInfoData data) {
        // Null emissions are passed through as they are.
        fragment.bindUserInfo(data);
    }
}
