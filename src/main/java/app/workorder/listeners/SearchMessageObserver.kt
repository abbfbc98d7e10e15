/*
 * Handles a message from the search by calling setLoading(true) on listHelper and logging the
 * text. listHelper must already be set, or the !! throws.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import app.common.util.log
import com.pelralia.siter.manager.ui.activitys.workOrder.SearchWorkOrderActivity

class SearchMessageObserver constructor(val activity: SearchWorkOrderActivity):Observer<String>{


    override fun onChanged(t: String) {
        activity.listHelper!!.setLoading(true)
        log(t)
    }

}
