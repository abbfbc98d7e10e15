package app.workorder.inspect.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectCompleteAdminFragment
import java.io.IOException
import retrofit2.HttpException

/**
 * Generic T goes unused; the observer only receives Throwable values.
 */
class CompleteAdminErrorObserver(private val fragment:InspectCompleteAdminFragment) : Observer<Throwable> {
    override fun onChanged(e: Throwable?) {
        // Loading ends for every error, but only HTTP and I/O failures show the network error
        // toast; other failures show nothing.
        fragment.finishRefreshAndLoad()
        if(e is HttpException || e is IOException){
            Toast.makeText(fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
