package com.pelralia.siter.manager.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import c.b.a.a.h
import c.b.a.a.j
import app.adapter.listener.MessageClickListener
import app.adapter.listener.MessageClickListener2
import app.adapter.listener.SwipeViewFactory
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.MessageData
import com.pelralia.siter.manager.model.vo.MessageType
import app.common.util.formatDate
import kotlinx.android.synthetic.main.item_message.view.*
import kotlinx.android.synthetic.main.view_swipe_message_new.view.*

class MessageAdapter(dateList: List<MessageData> = ArrayList()) :
    RecyclerView.Adapter<SwipeViewHolder>() {
    // Assigning a new list does not notify the view; the caller must do so.
    var messages = dateList

    // One instance is passed to every swipe consumer this adapter creates.
    private val swipeHelper = j()

    var onSwipeActionListener: ((View?, Int, Int, MessageData, h) -> Unit)? = null
    var itemClickListener: ((View?, Int, MessageData) -> Unit)? = null

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder {
        return SwipeViewHolder(
            SwipeViewFactory.createSwipeConsumer(
                parent,
                R.layout.item_message,
                R.layout.view_swipe_message_new,
                swipeHelper
            )
        )
    }

    override fun onBindViewHolder(holder: SwipeViewHolder, position: Int) {
        val message = messages[position]
        val type = message.type
        holder.itemView.run {
            when (type) {
                MessageType.Normal -> {
                    // The template turns a null title into the text "null".
                    tv_title.text = "${message.title}"
                    icon_type.setImageResource(R.mipmap.notice_icon_notice)
                }
                MessageType.Fault -> {
                    tv_title.text = "${message.title}"
                    icon_type.setImageResource(R.mipmap.notice_icon_fault)
                }
                MessageType.Alarm -> {
                    tv_title.text = "${message.title}"
                    icon_type.setImageResource(R.mipmap.notice_icon_alarm)
                }
            }
            tv_info.text = message.content
            tv_state.text = message.pushTime.formatDate()
            // These listeners keep the position from bind time, so rows must be rebound after
            // items move for it to match messages.
            tv_delete.setOnClickListener(MessageClickListener(message, this@MessageAdapter, holder, position))
            item_message.setOnClickListener(MessageClickListener2(message, this@MessageAdapter, holder, position))
            // Visibility is set both ways because recycled rows keep the previous message's state.
            icon_dot.visibility = if (message.read) View.GONE else View.VISIBLE
        }
    }
}
