/*
 * Wraps each CountryResp in a CountryData, serving as the convertList mapper for getCountries.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.CountryResp
import com.pelralia.siter.manager.model.vo.CountryData

internal object CountryRespMapper : (CountryResp) -> CountryData? {
    override fun invoke(it: CountryResp) = CountryData(it)
}
