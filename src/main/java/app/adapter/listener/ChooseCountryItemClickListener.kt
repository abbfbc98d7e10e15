/*
 * Reports a click on one country row to the adapter's callback with the view, row position and
 * country data; nothing happens when no callback is registered.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.ChooseCountryAdapter
import com.pelralia.siter.manager.model.vo.CountryData

/**
 * 选择国家列表点击事件
 */
class ChooseCountryItemClickListener(
    val country: CountryData,
    val adapter: ChooseCountryAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The position is the value fixed when this listener was built, not one read from the
        // holder at click time.
        adapter.onItemClickListener?.invoke(v, position, country)
    }

}
