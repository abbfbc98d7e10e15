/*
 * Shared no-op observer for address data: each value posted to it, null included, is dropped
 * without effect.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.AddressData;

/**
 * 地址变化：不需要显示
 */
public final class AddressChangeIgnoreObserver implements Observer<AddressData> {

    public static final AddressChangeIgnoreObserver INSTANCE = new AddressChangeIgnoreObserver();

    @Override
    public final void onChanged(AddressData addressData) { }
}
