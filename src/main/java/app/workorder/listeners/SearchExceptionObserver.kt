package app.workorder.listeners

import androidx.lifecycle.Observer
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.SearchWorkOrderActivity
import java.io.IOException
import retrofit2.HttpException

class SearchExceptionObserver constructor(val activity: SearchWorkOrderActivity):Observer<Throwable>{


    override fun onChanged(t: Throwable) {
        // This runs for any error. Only HTTP and I/O failures log the network message, and other
        // errors log nothing.
        activity.listHelper!!.setLoading(true)
        if(t is HttpException || t is IOException){

            log(activity.resources.getString(R.string.network_error))

        }
    }

}
