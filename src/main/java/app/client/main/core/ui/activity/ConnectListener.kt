package app.client.main.core.ui.activity

import android.view.View
import app.common.util.TraceLog
import com.pelralia.siter.manager.ui.activitys.DemoActivity

/**
 * Demo "connect" button: connects the demo screen to its view model's location feed, whose updates
 * are then logged while the screen is started.
 */
class ConnectListener(private val activity: DemoActivity) : View.OnClickListener {
    private var connected = false

    override fun onClick(view: View) {
        if (connected) return
        connected = true
        activity.mViewModel.locationLiveData.observe(activity) { TraceLog.log("DemoActivity", it) }
    }
}
