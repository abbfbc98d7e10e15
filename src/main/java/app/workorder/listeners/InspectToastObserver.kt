/*
 * Sends inspection messages to the log() extension: the "IMAGE_NULL" key becomes the localized
 * image_null string, and any other value is passed on unchanged.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity

class InspectToastObserver(private val activity: InspectOrderActivity) : Observer<String> {
    override fun onChanged(t: String?) {
        if(t =="IMAGE_NULL"){
            activity.resources.getString(R.string.image_null).log()
        }else{
            t.log()
        }
    }

}
