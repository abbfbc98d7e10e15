/*
 * Handles the phone save result. True logs success and closes the editor, while false logs failure
 * and leaves the editor open.
 */
package app.my.listeners

import androidx.lifecycle.Observer
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.my.EditPhoneActivity

class EditPhoneSaveObserver(private val activity: EditPhoneActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            logInt(R.string.edit_success)
            activity.finish()
        } else {
            logInt(R.string.edit_fail)
        }
    }
}
