package app.install.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallGoingAdminFragment
import java.io.IOException
import retrofit2.HttpException

class GoingAdminHttpErrorObserver(
    private val fragment: InstallGoingAdminFragment
) : Observer<Throwable> {
    override fun onChanged(t: Throwable) {
        fragment.finishRefreshAndLoad()
        // Only HTTP and I/O failures show the network error toast; others only end the refresh.
        // With no activity, those cases throw.
        if (t is HttpException || t is IOException)Toast.makeText(fragment.activity ?: throw NullPointerException(),fragment.getResources().getString(
            com.pelralia.siter.manager.R.string.network_error), Toast.LENGTH_SHORT).show()
    }
}
