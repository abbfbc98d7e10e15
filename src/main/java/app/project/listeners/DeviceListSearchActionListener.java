/*
 * Keyboard search handler for device list fragments that switches the fragment into select mode
 * when the IME search key is pressed.
 */
package app.project.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelralia.siter.manager.ui.fragments.project.AbstractDeviceListFragment;

/**
 * 搜索
 * @see AbstractDeviceListFragment
 */
public final class DeviceListSearchActionListener implements TextView.OnEditorActionListener {

    public final AbstractDeviceListFragment fragment;

    public DeviceListSearchActionListener(AbstractDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView t, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is handled, and other actions such as Done or Next fall through.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.setSelectMode(true);
            // Returning true tells the TextView the action was consumed, so default IME handling
            // is skipped.
            return true;
        }
        // Returning false leaves other actions to the editor's default behaviour.
        return false;
    }
}
