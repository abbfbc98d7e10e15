/*
 * Turns a click on a reply control into a FeedBack and hands it, with the clicked view, to the
 * adapter's onReplyClick callback. The text comes from the row's input field and the feedback id
 * from the adapter's first data item.
 */
package app.adapter.listener

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.AfterSalesMsgAdapter

class AfterSalesMsgSubmitClickListener(
    private val adapter: AfterSalesMsgAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // The field is looked up at click time, so the text typed up to that moment is sent, even
        // if blank.
        val edtInput = holder.itemView.findViewById<EditText>(ViewIds.et_content)
        val content = edtInput.text.toString()
        // With an empty dataList, firstOrNull gives null and the id falls back to an empty string.
        adapter.onReplyClick?.invoke(
            v,
            AfterSalesMsgAdapter.FeedBack(content, adapter.dataList.firstOrNull()?.userFeedbackId.orEmpty())
        )
    }
}
