/*
 * Wraps each StateResp in a StateData, serving as the convertList mapper for getStates.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.StateResp
import com.pelralia.siter.manager.model.vo.StateData

internal object StateRespMapper : (StateResp) -> StateData? {
    override fun invoke(it: StateResp) = StateData(it)
}
