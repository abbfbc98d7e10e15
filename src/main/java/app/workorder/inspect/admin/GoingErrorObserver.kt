package app.workorder.inspect.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectGoingAdminFragment
import java.io.IOException
import retrofit2.HttpException

class GoingErrorObserver(private val fragment:InspectGoingAdminFragment) :Observer<Throwable>{
    override fun onChanged(it: Throwable?) {
        // Loading ends for every error, but only HTTP and I/O failures show the network error
        // toast; other failures stay silent.
        fragment.finishLoading()
        if (it is HttpException || it is IOException)
            Toast.makeText(
                fragment.activity!!,
                fragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            )
                .show()
    }
}
