package app.install.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallCompleteAdminFragment
import java.io.IOException
import retrofit2.HttpException

class CompleteAdminHttpErrorObserver(
    private val fragment: InstallCompleteAdminFragment
) : Observer<Throwable> {
    override fun onChanged(t: Throwable) {
        fragment.finishRefreshing()
        // Only HTTP and I/O failures show the network error toast; other throwables only finish
        // the refresh. With no attached activity, those cases throw.
        if (t is HttpException || t is IOException)Toast.makeText(fragment.activity ?: throw NullPointerException(),fragment.getResources().getString(
            com.pelralia.siter.manager.R.string.network_error), Toast.LENGTH_SHORT).show()
    }
}
