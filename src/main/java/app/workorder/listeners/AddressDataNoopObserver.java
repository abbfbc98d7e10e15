/*
 * Observer of AddressData values whose callback ignores every value it receives, including null.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.AddressData;

/** Leerer Observer für AddressData-LiveData. */
public final class AddressDataNoopObserver implements Observer<AddressData> {
    /**
     * Shared instance; the class holds no state, so one object can be registered wherever needed.
     */
    public static final AddressDataNoopObserver INSTANCE = new AddressDataNoopObserver();

    @Override
    public final void onChanged(AddressData addressData) {}
}
