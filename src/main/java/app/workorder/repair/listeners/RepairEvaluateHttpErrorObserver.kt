package app.workorder.repair.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitEvaluateServiceFragment
import java.io.IOException
import retrofit2.HttpException

class RepairEvaluateHttpErrorObserver(private val fragment: RepairWaitEvaluateServiceFragment) : Observer<Throwable> {
    /**
     * Every Throwable ends the refresh, but only HTTP and I/O failures show the network error
     * toast. Other errors show nothing.
     */
    override fun onChanged(error: Throwable?) {
        fragment.finishRefreshing()
        if (error is HttpException || error is IOException) {
            Toast.makeText(fragment.activity
                    ?: throw NullPointerException(), fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
