/*
 * Passes a click on a map row, with its position and map name, to the adapter's optional callback;
 * if the adapter has no callback, the click is ignored.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.ChooseMapAdapter

/**
 * 选择地图列表点击事件
 */
class ChooseMapItemClickListener(
    val mapName: String,
    val adapter: ChooseMapAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onItemClickListener?.invoke(v, position, mapName)
    }

}
