/*
 * Lets the keyboard's search action start the same searchProjects call that the apply list click
 * listener makes.
 */
package app.ui.project.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelralia.siter.manager.ui.activitys.project.ProjectApplyListActivity;

public final class ProjectApplyListEditorActionListener implements TextView.OnEditorActionListener {
    public final ProjectApplyListActivity activity;

    public ProjectApplyListEditorActionListener(ProjectApplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Only IME_ACTION_SEARCH is handled, and it returns true to mark the action consumed. Any
        // other action returns false and is left to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.activity.searchProjects();
            return true;
        }
        return false;
    }
}
