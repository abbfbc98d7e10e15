package app.workorder.repair.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitCompleteServiceFragment
import java.io.IOException
import retrofit2.HttpException

class NetworkErrorObserver(private val fragment: RepairWaitCompleteServiceFragment) : Observer<Throwable> {
    override fun onChanged(e: Throwable) {
        fragment.finishRefresh()
        // Refresh always ends first, and only HTTP and I/O failures show a toast. Any other
        // throwable passes without a message.
        if(e is HttpException || e is IOException){
            Toast.makeText(fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
