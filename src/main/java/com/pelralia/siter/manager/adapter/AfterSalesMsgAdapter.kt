/*
 * Shows an after-sales conversation in a RecyclerView: a header row with the ticket's top data and
 * its image strip, one row per message, and a trailing footer row. getItemCount adds two rows to
 * dataList, getItemViewType maps each position to a layout id by message kind and sender, and
 * onCreateViewHolder and onBindViewHolder then inflate and fill those layouts, reading dataList at
 * position - 1 to skip the header. Click handling goes to listener objects built with the adapter
 * itself, and image taps in the header go out through onImageClick. The header's open and close
 * effect runs through animateHeight, which keeps one ValueAnimator in heightAnimator and cancels
 * it when the adapter leaves its RecyclerView.
 */
package com.pelralia.siter.manager.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.adapter.listener.AfterSalesMsgClickListener
import app.adapter.listener.AfterSalesMsgClickListener2
import app.adapter.listener.AfterSalesMsgSubmitClickListener
import app.adapter.listener.AfterSalesMsgTapListener
import app.adapter.listener.AfterSalesMsgToggleClickListener
import app.adapter.listener.HeightAnimatorUpdateListener2
import app.adapter.listener.HeightAnimatorUpdateListener22
import app.common.util.TraceLog
import app.common.util.addTextWatcher
import app.common.util.formatDate
import app.common.util.setImgUrl
import app.common.util.splitToList
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.AfterSalesMsgData
import com.pelralia.siter.manager.model.vo.AfterSalesType
import com.pelralia.siter.manager.model.vo.UserType
import kotlinx.android.parcel.Parcelize

/**
 * Takes the message list, the after-sales type value that picks the badge color, its display name
 * shown on the badge, and optional header data; a null topData leaves the header texts empty and
 * uses a zero date.
 */
class AfterSalesMsgAdapter(
    var dataList: List<AfterSalesMsgData> = arrayListOf(),
    private val afterSalesType: String,
    private val afterSalesTypeName: String,
    private val hasFooter: Boolean = true,
    val topData: TopData?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty decoration shared by every bind of the header's image list; reusing one instance lets
     * the itemDecorationCount check add it at most once per RecyclerView.
     */
    private val mItemDecoration = object : RecyclerView.ItemDecoration() {
    }
    /**
     * Target state read by animateHeight: true animates open, false animates closed. Nothing in
     * this adapter flips it, so a caller must set it before asking for the animation.
     */
    var expanded = false
    /**
     * Holds the one height animation in flight so a new toggle or a detach can cancel it.
     */
    private var heightAnimator: ValueAnimator? = null
    private var pendingImages: List<String> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Left-side layouts serve user messages and right-side layouts admin messages, as chosen
        // in getItemViewType; any id not handled here throws.
        return when(viewType) {
            HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_aftersale_msg_header, parent, false)
                HeaderViewHolder(view)
            }
            TXT_OTHER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_aftersale_msg_left_txt, parent, false)
                TxtViewHolder(view)
            }
            IMG_OTHER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_aftersale_msg_left_img, parent, false)
                ImgViewHolder(view)
            }
            IMG_ADMIN -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_aftersale_msg_right_img, parent, false)
                ImageAdminViewHolder(view)
            }
            TXT_ADMIN -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_aftersale_msg_right_txt, parent, false)
                TxtAdminViewHolder(view)
            }
            ADD -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_aftersale_msg_add, parent, false)
                AddViewHolder(view)
            }
            EMPTY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_aftersale_msg_empty, parent, false)
                EmptyViewHolder(view)
            }
            else -> throw IllegalStateException("错误的viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        TraceLog.log("zzzzzz", "onBindViewHolder position = $position")
        when(holder) {
            is EmptyViewHolder -> {
            }
            is HeaderViewHolder -> {
                // The badge color follows getStateBackgroundRes: orange for Complaint, green
                // otherwise.
                holder.itemView.findViewById<TextView>(ViewIds.tv_state).setBackgroundResource(getStateBackgroundRes())
                holder.itemView.findViewById<TextView>(ViewIds.tv_state).text = afterSalesTypeName
                holder.itemView.findViewById<TextView>(ViewIds.tv_user_name).text = topData?.name ?: ""
                // With no topData the date falls back to 0L rather than null, so formatDate always
                // gets a Long.
                holder.itemView.findViewById<TextView>(ViewIds.tv_date).text = (topData?.date ?: 0L).formatDate("yyyy.MM.dd HH:mm:ss")
                holder.itemView.findViewById<TextView>(ViewIds.tv_title).text = String.format(holder.itemView.context.getString(R.string.feed_back_title), topData?.title ?: "")
                holder.itemView.findViewById<TextView>(ViewIds.tv_content).text = topData?.content ?: ""
                holder.itemView.findViewById<TextView>(ViewIds.tv_device).text = String.format(holder.itemView.context.getString(R.string.release_device), topData?.deviceInfo ?: "")
                holder.itemView.findViewById<ImageView>(ViewIds.iv_show).setOnClickListener(AfterSalesMsgToggleClickListener(this, holder))
                holder.itemView.findViewById<RecyclerView>(ViewIds.recycler).layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                // The header can be bound many times, so the count check keeps the shared
                // decoration from being stacked onto the same RecyclerView more than once.
                if (holder.itemView.findViewById<RecyclerView>(ViewIds.recycler).itemDecorationCount <= 0) {
                    holder.itemView.findViewById<RecyclerView>(ViewIds.recycler).addItemDecoration(mItemDecoration)
                }
                TraceLog.log("zzzzzz", "HeaderViewHolder")
                // A new image adapter is built on every bind from topData.imgs split into a list;
                // if that gives null, the strip is empty.
                val singleAdapter = AfterSalesImgAdapter(topData?.imgs.splitToList() ?: emptyList())
                // Only the tapped item's data is forwarded; the other two arguments are dropped,
                // and nothing happens while onImageClick is unset.
                singleAdapter.onItemClickListener = { _, _, data ->
                    onImageClick?.invoke(data)
                }
                holder.itemView.findViewById<RecyclerView>(ViewIds.recycler).adapter = singleAdapter
            }
            is AddViewHolder -> {
                // Clears text left over from a recycled view before the watcher is attached.
                holder.itemView.findViewById<EditText>(ViewIds.et_content).setText("")
                holder.itemView.findViewById<EditText>(ViewIds.et_content).addTextWatcher {
                    // Submit stays disabled until the field holds at least one character, e.g.
                    // typing "a" enables it and deleting it disables it again.
                    afterChanged { holder.itemView.findViewById<TextView>(ViewIds.tv_confirm).isEnabled = it.isNotEmpty() }
                }
                holder.itemView.findViewById<TextView>(ViewIds.tv_confirm).setOnClickListener(AfterSalesMsgSubmitClickListener(this, holder))
                holder.itemView.findViewById<TextView>(ViewIds.tv_select).setOnClickListener(AfterSalesMsgClickListener2(this))
            }
            else -> {
                // Position 0 is the header, so message rows shift by one: with three messages,
                // positions 1 to 3 read dataList[0] to dataList[2].
                val data = dataList[position - 1]
                when(holder) {
                    is ImgViewHolder -> {
                        // The cast holds because getItemViewType gives IMG_OTHER only for an
                        // ImgMsg; changing that mapping alone would make this throw
                        // ClassCastException.
                        val model = data as AfterSalesMsgData.ImgMsg
                        val imgUrl = model.url
                        with(holder) {
                            itemView.findViewById<TextView>(ViewIds.tv_date).text = model.createTime.formatDate("yyyy.MM.dd HH:mm:ss")
                            itemView.findViewById<TextView>(ViewIds.tv_user_name).text = model.senderName
                            itemView.findViewById<TextView>(ViewIds.tv_state).text = afterSalesTypeName
                            itemView.findViewById<ImageView>(ViewIds.iv_img).setImgUrl(imgUrl)
                            itemView.findViewById<ImageView>(ViewIds.iv_img).setOnClickListener(AfterSalesMsgClickListener(imgUrl, this@AfterSalesMsgAdapter, holder))
                        }
                    }
                    is TxtViewHolder -> {
                        val model = data as AfterSalesMsgData.TxtMsg
                        with(holder) {
                            itemView.findViewById<TextView>(ViewIds.tv_date).text = model.createTime.formatDate("yyyy.MM.dd HH:mm:ss")
                            itemView.findViewById<TextView>(ViewIds.tv_user_name).text = model.senderName
                            itemView.findViewById<TextView>(ViewIds.tv_msg).text = model.txt
                            itemView.findViewById<TextView>(ViewIds.tv_state).text = afterSalesTypeName
                            // Same color rule as getStateBackgroundRes: Suggestion and any other
                            // type string both get green.
                            when(afterSalesType) {
                                AfterSalesType.Complaint.value -> {
                                    itemView.findViewById<TextView>(ViewIds.tv_state).setBackgroundResource(R.drawable.shape_orange)
                                }
                                AfterSalesType.Suggestion.value -> {
                                    itemView.findViewById<TextView>(ViewIds.tv_state).setBackgroundResource(R.drawable.shape_green)
                                }
                                else -> {
                                    itemView.findViewById<TextView>(ViewIds.tv_state).setBackgroundResource(R.drawable.shape_green)
                                }
                            }
                        }
                    }
                    is ImageAdminViewHolder -> {
                        // Admin rows, unlike user rows, set no state badge.
                        val model = data as AfterSalesMsgData.ImgMsg
                        val imgUrl = model.url
                        with(holder) {
                            itemView.findViewById<ImageView>(ViewIds.iv_img).setImgUrl(imgUrl)
                            itemView.findViewById<ImageView>(ViewIds.iv_img).setOnClickListener(AfterSalesMsgTapListener(imgUrl, this@AfterSalesMsgAdapter, holder))
                            itemView.findViewById<TextView>(ViewIds.tv_date).text = model.createTime.formatDate("yyyy.MM.dd HH:mm:ss")
                            itemView.findViewById<TextView>(ViewIds.tv_user_name).text = model.senderName
                        }
                    }
                    is TxtAdminViewHolder -> {
                        val model = data as AfterSalesMsgData.TxtMsg
                        with(holder) {
                            itemView.findViewById<TextView>(ViewIds.tv_date).text = model.createTime.formatDate("yyyy.MM.dd HH:mm:ss")
                            itemView.findViewById<TextView>(ViewIds.tv_user_name).text = model.senderName
                            itemView.findViewById<TextView>(ViewIds.tv_msg).text = model.txt
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps afterSalesType to the badge drawable: the Complaint value gives orange, every other
     * string, Suggestion included, gives green.
     */
    fun getStateBackgroundRes():Int {
        return when(afterSalesType) {
            AfterSalesType.Complaint.value -> R.drawable.shape_orange
            AfterSalesType.Suggestion.value -> R.drawable.shape_green
            else -> R.drawable.shape_green
        }
    }

    /**
     * One header row plus one footer row around the messages, so an empty dataList still shows two
     * rows; three messages give five.
     */
    override fun getItemCount(): Int {
        return dataList.size + 2
    }

    /**
     * Position 0 and the last position are fixed; every position between picks its type from the
     * message kind and sender.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return HEADER
        }
        if (position == itemCount - 1) {
            // The last row always uses the empty footer layout
            return if (hasFooter) EMPTY else EMPTY
        }
        val data = dataList[position - 1]
        // This when has no else branch, so it compiles only because these two subtypes and the two
        // sender values cover every case; a new subtype or sender must be handled here.
        return when(data) {
            is AfterSalesMsgData.TxtMsg -> {
                when(data.sender) {
                    UserType.User -> TXT_OTHER
                    UserType.Admin -> TXT_ADMIN
                }
            }
            is AfterSalesMsgData.ImgMsg -> {
                when(data.sender) {
                    UserType.User -> IMG_OTHER
                    UserType.Admin -> IMG_ADMIN
                }
            }
        }
    }

    /**
     * The holders carry no fields; each bind looks its views up by id on itemView.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class TxtViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ImgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class TxtAdminViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ImageAdminViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class EmptyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    /**
     * Parcelize makes the header data Parcelable so it can travel in an Intent or Bundle; imgs is
     * one string that the header splits into a list for the image strip.
     */
    @Parcelize
    data class TopData(val name: String, val date: Long, val title: String, val content: String, val deviceInfo: String, val imgs: String) : Parcelable

    /**
     * Reply payload typed for onReplyClick: the text plus an ids string.
     */
    data class FeedBack(val content: String, val ids: String)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        /**
         * Stops a running height animation so it no longer updates views of a RecyclerView the
         * adapter has left.
         */
        heightAnimator?.cancel()
    }

    /**
     * Callbacks are null until the host assigns them; onImageClick is called with ?. so an unset
     * one is skipped.
     */
    var onImageClick: ((String) -> Unit)? = null
    var onTextClick: ((String) -> Unit)? = null
    var onReplyClick: ((View, FeedBack)-> Unit)? = null
    var onViewClick: ((View)-> Unit)? = null

    fun animateHeight(view: View, rotatedView: View) {
        // dp_150 resolved to pixels is the full open height handed to both update listeners.
        val maxHeight = view.context.resources.getDimension(R.dimen.dp_150)
        val valueAnimator: ValueAnimator?
        heightAnimator?.cancel()
        heightAnimator = null
        if (expanded) {
            // Opening runs the value 0 to 1 over 320 ms with an overshoot tension of 1, so the
            // motion passes the end slightly before settling.
            valueAnimator = ObjectAnimator.ofFloat(0f, 1f)
            valueAnimator?.addUpdateListener(
                HeightAnimatorUpdateListener2(maxHeight, view, rotatedView))
            valueAnimator?.duration = 320
            valueAnimator?.interpolator = OvershootInterpolator(1f)
        } else {
            // Closing runs 1 to 0 over 200 ms with the default interpolator, so it is quicker and
            // has no overshoot.
            valueAnimator = ObjectAnimator.ofFloat(1f, 0f)
            valueAnimator?.addUpdateListener(HeightAnimatorUpdateListener22(view, maxHeight, rotatedView))
            valueAnimator?.duration = 200
        }
        heightAnimator = valueAnimator
        // The !! cannot fail here because heightAnimator was just assigned a non-null animator.
        heightAnimator!!.start()
    }

    companion object {
        /**
         * View type ids; each must be distinct because onCreateViewHolder switches on them.
         */
        private const val HEADER = 0xff
        private const val TXT_OTHER = 0x01
        private const val IMG_OTHER = 0x02
        private const val IMG_ADMIN = 0x03
        private const val TXT_ADMIN = 0x04
        private const val ADD = 0x05
        private const val EMPTY = 0x06
    }
}
