/*
 * Handles a message-delete result. Only true logs success and reloads the list through
 * loadData(true); false and null both log the failure string.
 */
package app.ui.handlers

import androidx.lifecycle.Observer
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.my.MessageListFragment

class MessageDeleteObserver(val fragment: MessageListFragment) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        if (t == true) {
            R.string.delete_success.logInt()
            fragment.loadData(true)
        } else R.string.delete_fail.logInt()
    }
}
