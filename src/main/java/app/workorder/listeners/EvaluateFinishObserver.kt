/*
 * Closes InspectOrderEvaluateActivity when the observed Boolean becomes true. A false value leaves
 * the screen open.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderEvaluateActivity

class EvaluateFinishObserver constructor(val activity:InspectOrderEvaluateActivity):Observer<Boolean> {


    override fun onChanged(aBoolean: Boolean) {
        if(aBoolean){
            activity.finish()
        }
    }

}
