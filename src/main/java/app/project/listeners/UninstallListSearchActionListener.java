/*
 * Keyboard search handler for the uninstall project list that reloads it with loadData(true) when
 * the IME search key is pressed.
 */
package app.project.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelralia.siter.manager.ui.fragments.project.ProjectUninstallListFragment;

/**
 * 搜索
 * @see ProjectUninstallListFragment
 */
public final class UninstallListSearchActionListener implements TextView.OnEditorActionListener {

    public final ProjectUninstallListFragment fragment;

    public UninstallListSearchActionListener(ProjectUninstallListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView t, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Makes the same loadData(true) call as UninstallListSearchClickListener.
            fragment.loadData(true);
            // Returning true marks the search action as consumed, so no default IME handling
            // follows.
            return true;
        }
        // Every other action id is returned as unhandled, so the editor's default behaviour
        // applies.
        return false;
    }
}
