package app.overall.listener

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.overall.OverallOverallFragment
import java.io.IOException
import retrofit2.HttpException

/**
 * 网络异常会观察者
 */
class NetworkErrorObserver (
    private val fragment: OverallOverallFragment
) : Observer<Throwable> {

    override fun onChanged(error: Throwable?) {
        // Only an HTTP failure (a non-2xx response) or an I/O failure shows a toast; any other
        // throwable or null passes silently.
        if (error is HttpException || error is IOException) {
            Toast.makeText(fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
