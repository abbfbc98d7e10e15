/*
 * Wraps a MessageResp as MessageData and can be used as a function value, for example in
 * mapNotNull over a response list.
 */
package app.address.service

import com.pelralia.siter.manager.model.response.MessageResp
import com.pelralia.siter.manager.model.vo.MessageData

object MessageMapper: Function1<MessageResp, MessageData?> {
    override fun invoke(it: MessageResp): MessageData? = MessageData(it)
}
