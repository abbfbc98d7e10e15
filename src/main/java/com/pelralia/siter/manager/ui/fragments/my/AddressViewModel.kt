/*
 * Fetches address-picker data and country lists from the address service on the IO dispatcher and
 * publishes the results through LiveData on the main thread. Each loader sets the shared `state`
 * to loading before its request and to finished in `finally`, so a progress indicator is cleared
 * on both success and failure. Errors are turned into a user message with `handleMessage` instead
 * of being rethrown. Picker loads emit an `AddressEvent` that pairs a country with its fetched
 * data, and country loads fill `countryList`.
 */
package com.pelralia.siter.manager.ui.fragments.my

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.service.AddressApi
import app.common.util.AppPrefs as AppFlags
import app.common.util.logCoroutine
import app.dialog.listener.event.AddressEvent
import com.pelralia.siter.manager.di.provider.RepositoryProvider
import app.project.state.UiState
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.pelralia.siter.manager.model.handleMessage
import com.pelralia.siter.manager.model.vo.AddressData
import com.pelralia.siter.manager.model.vo.CountryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 地址VM
 */
class AddressViewModel: AbstractDIViewModel() {
    /**
     * Resolved lazily from the provider on first access, which happens inside the IO block of
     * whichever loader runs first.
     */
    val commonRepository: AddressApi by RepositoryProvider.instance.lazy()

    val addressData = MutableLiveData<AddressData>()
    val countryList = MutableLiveData<List<CountryData>>()
    val loadState = MutableLiveData<AddressEvent>()

    val selectedCountryName = MutableLiveData<String>()
    val selectedAreaName = MutableLiveData<String>()
    val selectedCountryCode = MutableLiveData<String>()
    val selectedAreaCode = MutableLiveData<String>()

    /** 加载地址 */
    fun loadPickerData(countryName: String) {
        // Each call starts its own coroutine, so overlapping calls are not cancelled and whichever
        // finishes last sets `loadState`.
        viewModelScope.launch {
            try {
                logCoroutine("start...")
                state.value = UiState.LoadingState()
                val result = withContext(Dispatchers.IO) {
                    val address = commonRepository.getAddress(
                        AppFlags.instance.token, AppFlags.instance.language, countryName
                    )
                    // This path looks up by name only, so the event carries a `CountryData` with
                    // an empty code and the given name.
                    AddressEvent(CountryData("", countryName), address)
                }
                // Assigned after `withContext` returns, which is back on the main dispatcher, so
                // `value` is set instead of `postValue`.
                loadState.value = result
            } catch (t: Throwable) {
                message.value = handleMessage(t)
            } finally {
                state.value = UiState.FinishState()
            }
        }
    }

    fun loadPickerData(countryData: CountryData) {
        viewModelScope.launch {
            try {
                logCoroutine("start...")
                state.value = UiState.LoadingState()
                val result = withContext(Dispatchers.IO) {
                    // Looks up by the country's code, and the event keeps the caller's full
                    // `CountryData` rather than a rebuilt one.
                    val address = commonRepository.getAreaByCode(
                        AppFlags.instance.token, AppFlags.instance.language, countryData.code
                    )
                    AddressEvent(countryData, address)
                }
                loadState.value = result
            } catch (t: Throwable) {
                message.value = handleMessage(t)
            } finally {
                state.value = UiState.FinishState()
            }
        }
    }

    /** 加载国家列表 */
    fun loadCountry() {
        viewModelScope.launch {
            try {
                logCoroutine("start...")
                state.value = UiState.LoadingState()
                val area = withContext(Dispatchers.IO) {
                    commonRepository.getCountries(
                        AppFlags.instance.token, AppFlags.instance.language
                    )
                }
                countryList.value = area
            } catch (t: Throwable) {
                // Logs the raw throwable before it is converted into a user-facing message.
                logCoroutine("throwable = $t")
                message.value = handleMessage(t)
            } finally {
                state.value = UiState.FinishState()
            }
        }
    }
}
