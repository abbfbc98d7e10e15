/*
 * Shows OverviewProjectData names in a spinner-style list: updateItems swaps the backing list and
 * refreshes, getCount reads its size, and getView fills a recycled or new row's text.
 */
package app.adapter.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OverviewProjectData

class OverviewProjectSpinnerAdapter(var context: Context, var items:MutableList<OverviewProjectData>?): BaseAdapter() {

    var label: String? = null

    fun updateItems(list: MutableList<OverviewProjectData>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // A null list counts as empty, so the widget asks for no views.
        return items?.size ?: 0
    }

    override fun getItem(position: Int): OverviewProjectData? {
        // This returns null only while items is null; an out-of-range position on a set list
        // throws.
        return items?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val tag: TextView
        // The TextView is cached on the row under the R.id.text1 key, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.spinner_dropdown, null)
            tag = view.findViewById<View>(R.id.text1) as TextView
            view.setTag(R.id.text1, tag)
        } else {
            view = convertView
            tag = view.getTag(R.id.text1) as android.widget.TextView
        }
        // A position past the list's end keeps the row's earlier text.
        if (items!!.size > position) {
            tag.text = items!![position].name
        }
        return view
    }
}
