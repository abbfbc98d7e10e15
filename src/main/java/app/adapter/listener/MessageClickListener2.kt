/*
 * Forwards a tap on a message row to the adapter's item-click callback with the view, the position
 * stored at construction and the message; skipped when no callback is set.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.MessageAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.MessageData

class MessageClickListener2(
    val data: MessageData,
    val adapter: MessageAdapter,
    val holder: SwipeViewHolder,
    val position:Int
) :View.OnClickListener {
    override fun onClick(v: View) {
     adapter.itemClickListener?.invoke(v,position,data)
    }
}
