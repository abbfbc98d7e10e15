/*
 * Forwards a tap on a message row to the adapter's swipe-action callback with a fixed 0, the
 * stored position, the message and the holder's consumer; nothing happens when that callback is
 * unset.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.MessageAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.MessageData

class MessageClickListener(
    val data: MessageData,
    val adapter: MessageAdapter,
    val holder: SwipeViewHolder,
    val position:Int
) :View.OnClickListener {
    override fun onClick(v: View) {
     adapter.onSwipeActionListener?.invoke(v,0,position,data,holder.consumer)
    }
}
