package app.workorder.repair.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitReceiveServiceFragment
import java.io.IOException
import retrofit2.HttpException

class RepairReceiveHttpErrorObserver(private val fragment: RepairWaitReceiveServiceFragment) : Observer<Throwable> {

    /**
     * The refresh always ends here, but only HTTP and I/O failures produce the network error
     * toast. Other throwables show no message.
     */
    override fun onChanged(error: Throwable?) {
        fragment.finishRefreshing()
        if (error is HttpException || error is IOException) {
            Toast.makeText(fragment.activity
                    ?: throw NullPointerException(), fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
