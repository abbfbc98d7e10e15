/*
 * Fills the country picker screen from a country list: the same list goes to the activity's
 * adapter, to a title decoration on the RecyclerView and to the side index bar.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.CountryData
import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseCountryActivity
import com.pelralia.siter.manager.widget.IndexBar.widget.IndexBar
import com.pelralia.siter.manager.widget.decoration.TitleItemDecoration
import android.widget.TextView

class ChooseCountryObserver(private val activity: ChooseCountryActivity) : Observer<List<CountryData>> {
    override fun onChanged(t: List<CountryData>?) {
        activity.adapter.setCountries(t!!)
        activity.findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(TitleItemDecoration(activity, t))
        // The index bar uses the activity's layout manager and shows its letter hint in
        // tvSideBarHint, so the adapter and the index bar both work from the same list t.
        activity.findViewById<IndexBar>(ViewIds.indexBar)
            .setSideBarHint(activity.findViewById<TextView>(ViewIds.tvSideBarHint))
            .setNeedRealIndex(false)               //设置需要真实的索引
            .setLayoutManager(activity.manager)               //设置RecyclerView的LayoutManager
            .setSourceData(t)
    }

}
