/*
 * Handles a pick in the project spinner: closes the popup, shows the chosen name, and passes the
 * project's code to both child fragments, or null at position 0, the prepended all-projects entry.
 */
package app.overall.listener

import android.view.View
import android.widget.AdapterView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.overall.OverallFragment
import com.pelralia.siter.manager.widget.MySpinner

/**
 * 下拉选项点击监听器
 */
class SpinnerItemClickListener (
    private val fragment: OverallFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.requireView().findViewById<MySpinner>(ViewIds.spinner).dismissPopup()
        // The click position indexes straight into the view model's project list, so the adapter
        // must show that list in the same order.
        fragment.requireView().findViewById<MySpinner>(ViewIds.spinner).setMyText(fragment.mViewModel.getProjects().value!![position].name)
        if (position==0) {
            fragment.fragment1.setProjectId(null)
            fragment.fragment2.setProjectId(null)
        } else {
            fragment.fragment1.setProjectId(fragment.mViewModel.getProjects().value!![position].code)
            fragment.fragment2.setProjectId(fragment.mViewModel.getProjects().value!![position].code)
        }
    }
}
