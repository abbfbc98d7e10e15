package app.dialog.listener.event

import com.pelralia.siter.manager.model.vo.AddressData
import com.pelralia.siter.manager.model.vo.CountryData

/**
 * The address tree loaded for one country, handed to the city picker.
 */
data class AddressEvent(
    val country: CountryData,
    val addressData: AddressData
)
