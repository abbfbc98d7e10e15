/*
 * Reports a click on a notifier row to the adapter's actionListener, together with the position
 * and item fixed at construction.
 */
package app.adapter.listener

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.ProjectNotifierAdapter

class ProjectNotifierActionClickListener(
    private val view: View,
    private val item: ProjectNotifierAdapter.NotifierItem,
    private val adapter: ProjectNotifierAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // The callback gets the tv_action TextView found inside the view given at construction,
        // not the clicked view v, so the receiver can change that label directly.
        adapter.actionListener?.invoke(view.findViewById<TextView>(ViewIds.tv_action), position, item)
    }
}
