/*
 * Handles the rename outcome for EditNameActivity. True reports edit_success and finishes the
 * activity; false reports edit_fail and leaves the screen open.
 */
package app.my.listeners

import androidx.lifecycle.Observer
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.my.EditNameActivity

class EditNameResultObserver(val activity: EditNameActivity) : Observer<Boolean>{

    override fun onChanged(success: Boolean) {
        if (success) {
            R.string.edit_success.logInt()
            activity.finish()
        } else R.string.edit_fail.logInt()
    }


}
