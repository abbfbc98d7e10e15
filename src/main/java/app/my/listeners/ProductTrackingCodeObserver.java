/*
 * Observer that copies each new device-code string into the et_device_code EditText on the product
 * tracking screen, replacing the field's current text.
 */
package app.my.listeners;

import app.resources.ViewIds;

import com.pelralia.siter.manager.ui.activitys.my.ProductTrackingActivity;

public final class ProductTrackingCodeObserver implements androidx.lifecycle.Observer<String> {
    public final ProductTrackingActivity activity;

    public ProductTrackingCodeObserver(ProductTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String code) {
        android.widget.EditText etDeviceCode = (android.widget.EditText) this.activity.findViewById(ViewIds.et_device_code);
        // A null code clears the field, because EditText.setText treats null as empty text.
        etDeviceCode.setText(code);
    }
}
