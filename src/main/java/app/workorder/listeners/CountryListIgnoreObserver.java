/*
 * Shared observer for country lists that drops each value it receives, so subscribing it changes
 * nothing on screen.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.CountryData;

import java.util.List;

/**
 * 国家列表：不需要显示
 */
public final class CountryListIgnoreObserver implements Observer<List<CountryData>> {

    public static final CountryListIgnoreObserver INSTANCE = new CountryListIgnoreObserver();

    @Override
    public final void onChanged(List<CountryData> list) { }
}
