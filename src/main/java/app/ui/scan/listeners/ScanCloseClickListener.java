/*
 * Click handler that closes the ScanActivity it was built with by calling finish; the clicked view
 * is ignored.
 */
package app.ui.scan.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.scan.ScanActivity;

public final class ScanCloseClickListener implements View.OnClickListener {
    public final ScanActivity activity;
    public ScanCloseClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
