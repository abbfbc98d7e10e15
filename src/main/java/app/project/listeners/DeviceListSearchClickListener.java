/*
 * Search-button counterpart of DeviceListSearchActionListener: a tap puts the device list fragment
 * into select mode, the same as the keyboard search key.
 */
package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.fragments.project.AbstractDeviceListFragment;

/**
 * 搜索
 * @see AbstractDeviceListFragment
 */
public final class DeviceListSearchClickListener implements View.OnClickListener {

    public final AbstractDeviceListFragment fragment;

    public DeviceListSearchClickListener(AbstractDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.setSelectMode(true);
    }
}
