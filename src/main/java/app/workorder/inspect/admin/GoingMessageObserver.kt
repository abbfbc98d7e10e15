/*
 * Ends loading, then shows each emitted message as a short toast on the fragment's activity,
 * whatever the text is.
 */
package app.workorder.inspect.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectGoingAdminFragment

class GoingMessageObserver(private val fragment:InspectGoingAdminFragment) :Observer<String>{
    override fun onChanged(t: String?) {
        fragment.finishLoading()
        Toast.makeText(fragment.activity!!, t, Toast.LENGTH_SHORT).show()
    }
}
