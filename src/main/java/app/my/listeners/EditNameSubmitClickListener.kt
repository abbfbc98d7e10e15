/*
 * Submits a new name from EditNameActivity. An empty name field logs the plz_input_name prompt and
 * stops; any other text goes to editName on the view model.
 */
package app.my.listeners

import android.view.View
import android.widget.EditText
import app.common.util.log
import app.common.util.textString
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.my.EditNameActivity

class EditNameSubmitClickListener(val activity: EditNameActivity) : View.OnClickListener {

    override fun onClick(view: View) {

        // length() counts characters, so a name made only of spaces is sent as it is.
        if (activity.findViewById<EditText>(ViewIds.et_name).length() == 0) {
            activity.getString(R.string.plz_input_name).log()
            return
        }
        activity.mViewModel.editName(
            activity.findViewById<EditText>(ViewIds.et_name).textString
        )

    }
}
