/*
 * Single shared instance whose onChanged accepts every country list, null or empty, and does
 * nothing with it.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.CountryData;

import java.util.List;

/**
 * 国家列表：不需要显示
 */
public final class CountryListClearObserver implements Observer<List<CountryData>> {

    public static final CountryListClearObserver INSTANCE = new CountryListClearObserver();

    @Override
    public final void onChanged(List<CountryData> list) { }
}
