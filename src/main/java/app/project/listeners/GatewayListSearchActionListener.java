/*
 * Keyboard search handler for the gateway list. The IME search key calls loadData(true), the same
 * call GatewayListSearchClickListener makes on a button tap.
 */
package app.project.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForGatewayListFragment;

/**
 * 搜索
 * @see ProjectInfoForGatewayListFragment
 */
public final class GatewayListSearchActionListener implements TextView.OnEditorActionListener {
    public final ProjectInfoForGatewayListFragment fragment;

    public GatewayListSearchActionListener(ProjectInfoForGatewayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView t, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.loadData(true);
            // Returning true consumes the search action, so the editor does no further default
            // handling.
            return true;
        }
        // Other action ids are left to default handling.
        return false;
    }
}
