/*
 * Click listener that closes the CommandValueListFragment it was built with by calling its dismiss
 * method; it keeps no other state.
 */
package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.fragments.project.CommandValueListFragment;

public final class CommandValueDismissClick implements View.OnClickListener {
    public final CommandValueListFragment fragment;

    public CommandValueDismissClick(CommandValueListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }
}
