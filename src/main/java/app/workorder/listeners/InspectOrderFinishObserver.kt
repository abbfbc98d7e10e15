/*
 * Closes the inspection screen when the observed flag becomes true; false leaves it open.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity

class InspectOrderFinishObserver(private val activity: InspectOrderActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        if(t!!){
            activity.finish()
        }
    }

}
