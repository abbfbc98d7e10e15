/*
 * Observer of country lists whose callback does nothing, so every emitted list, empty or null, is
 * dropped.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.CountryData;

import java.util.List;

/** Leerer Observer für die Länderliste. */
public final class CountryListObserver implements Observer<List<CountryData>> {
    /**
     * One shared instance suffices because the observer keeps no state between emissions.
     */
    public static final CountryListObserver INSTANCE = new CountryListObserver();

    @Override
    public final void onChanged(List<CountryData> list) {}
}
