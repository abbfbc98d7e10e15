package app.ui.workorder.inspect.listener

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectCompleteServiceFragment
import java.io.IOException
import retrofit2.HttpException

class InspectCompleteErrorObserver(private val fragment: InspectCompleteServiceFragment):
    Observer<Throwable> {
    override fun onChanged(error: Throwable?) {
        // The refresh always ends. Only HTTP and I/O failures show the network_error toast; other
        // throwables show nothing.
        fragment.finishRefreshAndLoad()
        if (error is HttpException || error is IOException) {
            Toast.makeText(
                fragment.activity!!,
                fragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
