/*
 * Observer that opens the device info screen as soon as product tracking detail arrives. It calls
 * the start helper of ProductTrackingDeviceInfoActivity.
 */
package app.my.listeners;

import com.pelralia.siter.manager.ui.activitys.my.ProductTrackingActivity;
import com.pelralia.siter.manager.ui.activitys.my.ProductTrackingDeviceInfoActivity;

public final class ProductTrackingDetailObserver implements androidx.lifecycle.Observer<com.pelralia.siter.manager.model.vo.ProductTrackingDetailData> {
    public final ProductTrackingActivity activity;

    public ProductTrackingDetailObserver(ProductTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(com.pelralia.siter.manager.model.vo.ProductTrackingDetailData it) {
        // Only the detail's code is passed on to the new screen; the rest of the detail object is
        // not used here.
        ProductTrackingDeviceInfoActivity.Companion.start(this.activity, it.getCode());
    }
}
