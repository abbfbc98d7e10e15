package app.install.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallGoingAdminFragment
import retrofit2.HttpException

class GoingAdminHttpErrorObserver(
    private val fragment: InstallGoingAdminFragment
) : Observer<Throwable> {
    override fun onChanged(t: Throwable) {
        fragment.finishRefreshAndLoad()
        // Only HttpException shows the network error toast; other throwables only end the refresh.
        // With no activity, that case throws.
        if (t is HttpException)Toast.makeText(fragment.activity ?: throw NullPointerException(),fragment.getResources().getString(
            com.pelralia.siter.manager.R.string.network_error), Toast.LENGTH_SHORT).show()
    }
}
