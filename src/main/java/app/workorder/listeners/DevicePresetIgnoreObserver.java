/*
 * Single shared observer that receives device preset info and ignores every value, null included,
 * with no log or display.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.DevicePresetInfoData;

/**
 * 设备预置信息：不需要显示
 */
public final class DevicePresetIgnoreObserver implements Observer<DevicePresetInfoData> {

    public static final DevicePresetIgnoreObserver INSTANCE = new DevicePresetIgnoreObserver();

    @Override
    public final void onChanged(DevicePresetInfoData info) { }
}
