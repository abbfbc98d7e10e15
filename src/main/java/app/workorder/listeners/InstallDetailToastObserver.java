/*
 * Shows each String emitted for the install-order detail screen as a short toast in that activity.
 */
package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailActivity;

/** Zeigt eine Meldung der Montagebestelldetails als Toast an. */
public final class InstallDetailToastObserver implements Observer<String> {
    public final InstallOrderDetailActivity activity;

    public InstallDetailToastObserver(InstallOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String s) {
        // No filtering happens, so an empty string still shows an empty toast.
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
