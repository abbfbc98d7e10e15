/*
 * Keeps the search bar's controls in step with the search text after each edit; it does not start
 * a search itself.
 */
package app.workorder.install.service

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitEvaluateServiceFragment

class WaitEvaluateSearchWatcher(private val waitEvaluateFragment: InstallWaitEvaluateServiceFragment) :
    TextWatcher {
    /**
     * Only afterTextChanged acts; the two other callbacks are empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Non-empty text shows iv_clear and gives iv_search_action the shape_blue_16 background.
        // Empty text hides iv_clear with GONE and uses shape_blue_disable_16. The same emptiness
        // check in WaitEvaluateSearchClickListener ignores taps while the text is empty.
        if (s.toString().isNotEmpty()) {
            waitEvaluateFragment.requireView().findViewById<ImageView>(R.id.iv_clear).visibility =
                View.VISIBLE
            waitEvaluateFragment.requireView().findViewById<ImageView>(R.id.iv_search_action)
                .setBackgroundResource(
                    R.drawable.shape_blue_16
                )
        } else {
            waitEvaluateFragment.requireView().findViewById<ImageView>(R.id.iv_clear).visibility =
                View.GONE
            waitEvaluateFragment.requireView().findViewById<ImageView>(R.id.iv_search_action)
                .setBackgroundResource(
                    R.drawable.shape_blue_disable_16
                )
        }
    }

}
