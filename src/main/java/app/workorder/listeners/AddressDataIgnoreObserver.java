/*
 * Single shared observer that accepts address data and discards every value, so subscribing it has
 * no visible effect on any screen.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.AddressData;

/**
 * 地址信息
 */
public final class AddressDataIgnoreObserver implements Observer<AddressData> {

    public static final AddressDataIgnoreObserver INSTANCE = new AddressDataIgnoreObserver();

    @Override
    public final void onChanged(AddressData addressData) { }
}
