/*
 * Search button listener for SubDeviceListFragment; each click calls refreshList(true), as
 * SubDeviceSearchEditorAction does for the keyboard search key.
 */
package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.fragments.project.SubDeviceListFragment;

public final class SubDeviceSearchClick implements View.OnClickListener {
    public final SubDeviceListFragment fragment;

    public SubDeviceSearchClick(SubDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.refreshList(true);
    }
}
