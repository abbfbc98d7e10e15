/*
 * Fills the About screen from the latest version data. It shows the newest version, and it shows
 * the update button only when that version compares above the installed one. It also stores the
 * download file in apkUrl for AboutUpdateClickListener.
 */
package app.my.listeners

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.util.getAppVersion
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.AppVersionData
import com.pelralia.siter.manager.ui.activitys.my.AboutActivity

class AppVersionObserver(private val activity: AboutActivity) : Observer<AppVersionData> {
    override fun onChanged(data: AppVersionData?) {
        // Null data blanks the version text, hides the button and empties apkUrl.
        activity.findViewById<TextView>(ViewIds.tv_newest_version).text = data?.let { "V${it.version}" } ?: ""
        activity.findViewById<TextView>(ViewIds.tv_update).visibility =
            if (data != null && data.version.compareTo(getAppVersion(activity)) > 0) View.VISIBLE else View.GONE
        activity.apkUrl = data?.file ?: ""
    }

}
