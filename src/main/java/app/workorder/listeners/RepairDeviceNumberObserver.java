/*
 * Writes the code from each DevicePresetInfoData update into RepairOrderActivity's
 * changed-device-number field.
 */
package app.workorder.listeners;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.resources.ViewIds;
import com.pelralia.siter.manager.model.vo.DevicePresetInfoData;
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity;

// 显示更换后的设备编号
public final class RepairDeviceNumberObserver implements Observer<DevicePresetInfoData> {

    public final RepairOrderActivity activity;

    public RepairDeviceNumberObserver(RepairOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(DevicePresetInfoData info) {
        // The field is looked up on each update rather than cached; info is expected to be
        // non-null, since getCode is called on it directly.
        EditText tv_changed_device_number = activity.findViewById(ViewIds.tv_changed_device_number);
        tv_changed_device_number.setText(info.getCode());
    }
}
