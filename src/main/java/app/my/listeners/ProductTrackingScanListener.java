/*
 * Click handler that launches ScanActivity for a result, adding the int extra "request" with the
 * value 7 to the intent.
 */
package app.my.listeners;

import com.pelralia.siter.manager.ui.activitys.my.ProductTrackingActivity;

public final class ProductTrackingScanListener implements android.view.View.OnClickListener {
    public final ProductTrackingActivity activity;

    public ProductTrackingScanListener(ProductTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The scan result is delivered back to ProductTrackingActivity with request code 0, which
        // is the code passed here.
        this.activity.startActivityForResult(new android.content.Intent(this.activity, com.pelralia.siter.manager.ui.activitys.scan.ScanActivity.class).putExtra("request", 7), 0);
    }
}
