package app.address.service

import com.pelralia.siter.manager.model.response.StateResp
import com.pelralia.siter.manager.model.vo.StateData

/**
 * Performs the same conversion as StateRespMapper but is used only by getDeviceStatusEnums.
 */
internal object StateRespMapperB : (StateResp) -> StateData? {
    override fun invoke(it: StateResp) = StateData(it)
}
