/*
 * Closes the install evaluation screen when the observed flag becomes true; false leaves it open.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderEvaluateActivity

class InstallOrderFinishObserver(private val activity: InstallOrderEvaluateActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        if(t!!){
            activity.finish()
        }
    }

}
