/*
 * Starts the app update download from the About screen. On Android O and later it first checks
 * whether this app may install packages. If it may, it downloads the APK at apkUrl, hides the
 * update button and logs a downloading message. If it may not, it opens the system page where the
 * user can grant that permission for this package. Earlier versions download straight away.
 */
package app.my.listeners

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.common.util.log
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.my.AboutActivity

class AboutUpdateClickListener(private val activity: AboutActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //这jb有个权限
            val packageManager = activity.getPackageManager()

            if (packageManager.canRequestPackageInstalls()) {
                // apkUrl is empty when AppVersionObserver received no version data, and then a tap
                // does nothing.
                if (activity.apkUrl.isNotEmpty()) {
                    activity.downloadApk(activity.apkUrl)
                    activity.findViewById<TextView>(ViewIds.tv_update).visibility = View.GONE
                    log(activity.getString(R.string.downloading))
                }
            } else {
                //需要跳转到权限管理中去设置
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${activity.packageName}"));

                // This branch only opens the settings page and does not start a download.
                activity.startActivityForResult(intent, 0)
            }
        } else {
            if (activity.apkUrl.isNotEmpty()) {
                activity.downloadApk(activity.apkUrl)
            }
        }
    }
}
