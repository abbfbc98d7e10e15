package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitCompleteServiceFragment
import java.io.IOException
import retrofit2.HttpException

internal class InstallWaitCompleteErrorObserver(
    private val fragment: InstallWaitCompleteServiceFragment
) : Observer<Throwable?> {

    /**
     * Refresh and load-more are always ended. A toast appears only for HTTP and I/O failures,
     * while other errors and null stay silent.
     */
    public override fun onChanged(e: Throwable?) {
        fragment.finishRefresh()
        if (e is HttpException || e is IOException) {
            Toast.makeText(fragment.activity!!, fragment.resources.getString(
                    R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
