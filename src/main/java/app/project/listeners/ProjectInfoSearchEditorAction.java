/*
 * Runs the device search of ProjectInfoForConnectionListFragment when the soft keyboard's search
 * action is pressed.
 */
package app.project.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForConnectionListFragment;

public final class ProjectInfoSearchEditorAction implements TextView.OnEditorActionListener {
    public final ProjectInfoForConnectionListFragment fragment;

    public ProjectInfoSearchEditorAction(ProjectInfoForConnectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH. Returning true marks the action as consumed, and any
        // other action returns false so that default handling still runs.
        if (i == 3) {
            fragment.loadDevices(true);
            return true;
        }
        return false;
    }
}
