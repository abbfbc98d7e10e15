/*
 * Shows or hides the about-point badge in MyFragment's view as each Boolean arrives: true makes it
 * VISIBLE, false makes it GONE so it takes no layout space.
 */
package app.ui.handlers

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.my.MyFragment

class AboutPointObserver(val fragment: MyFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        val blIsShow: Boolean = when (t) {
            true -> true
            false -> false
            // A null value throws instead of hiding the badge, so whatever feeds this observer
            // must post only non-null values.
            null -> throw NoWhenBranchMatchedException()
        }
        fragment.view!!.findViewById<TextView>(ViewIds.tv_about_point).visibility =
            if (blIsShow) View.VISIBLE else View.GONE
    }
}
