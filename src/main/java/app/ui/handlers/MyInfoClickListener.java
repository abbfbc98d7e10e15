/*
 * Click handler that forwards taps to MyFragment.onInfoClicked.
 */
package app.ui.handlers;

import android.view.View;

import com.pelralia.siter.manager.ui.fragments.my.MyFragment;

public final class MyInfoClickListener implements View.OnClickListener {
    /**
     * The fragment notified on each click.
     */
    public final MyFragment fragment;

    public MyInfoClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onInfoClicked();
    }
}
