/*
 * Handles a click on one city row by marking it selected in the adapter, then reporting the view,
 * row position and node to the adapter's optional callback.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.ChooseCityAdapter
import com.pelralia.siter.manager.model.vo.Node

class ChooseCityItemClickListener(
    val node: Node,
    val adapter: ChooseCityAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int,
    ) : View.OnClickListener {

    override fun onClick(v: View) {
        // Selection is stored before the callback runs, so a callback reading the adapter's
        // selected position already gets this row.
        adapter.selectedPosition = position
        adapter.onItemClickListener?.invoke(v, position, node)
    }

}
