/*
 * Shows or hides the audit badge in MyFragment's view from each Boolean: true gives VISIBLE, false
 * gives GONE.
 */
package app.ui.handlers

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.my.MyFragment

class MyAuditPointObserver(val fragment: MyFragment) : Observer<Boolean> {
  override fun onChanged(t: Boolean?) {
    val blIsShow: Boolean = when (t) {
      true -> true
      false -> false
      // A null value throws here, so whatever feeds this observer must post non-null Booleans.
      null -> throw NoWhenBranchMatchedException()
    }
    fragment.view!!.findViewById<TextView>(ViewIds.tv_my_audit_point).visibility =
      if (blIsShow) View.VISIBLE else View.GONE
  }
}
