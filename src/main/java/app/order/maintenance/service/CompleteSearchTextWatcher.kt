/*
 * Keeps the search bar's look in step with its text. With any text, the clear icon shows and the
 * search button gets the blue background; with none, the icon hides and the button gets the
 * disabled background. This matches CompleteSearchClickListener, which acts only on non-empty
 * text.
 */
package app.order.maintenance.service

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceCompleteServiceFragment

class CompleteSearchTextWatcher(val fragment: MaintenanceCompleteServiceFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null" here and so counts as non-empty.
        if (s.toString().isNotEmpty()) {
            fragment.requireView().findViewById<ImageView>(ViewIds.iv_clear).visibility = View.VISIBLE
            fragment.requireView().findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_16)
        } else {
            fragment.requireView().findViewById<ImageView>(ViewIds.iv_clear).visibility = View.GONE
            fragment.requireView().findViewById<ImageView>(ViewIds.iv_search_action).setBackgroundResource(R.drawable.shape_blue_disable_16)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
