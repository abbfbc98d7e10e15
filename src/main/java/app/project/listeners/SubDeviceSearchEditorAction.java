/*
 * Runs the sub-device search of SubDeviceListFragment when the soft keyboard's search action is
 * pressed.
 */
package app.project.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.pelralia.siter.manager.ui.fragments.project.SubDeviceListFragment;

public final class SubDeviceSearchEditorAction implements TextView.OnEditorActionListener {
    public final SubDeviceListFragment fragment;

    public SubDeviceSearchEditorAction(SubDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH. Only that action is consumed, and any other action
        // returns false.
        if (i == 3) {
            fragment.refreshList(true);
            return true;
        }
        return false;
    }
}
