/*
 * Sends a click on a command row to the adapter's optional callback with the view, row position
 * and command data, returning quietly when no callback is set.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.CommandAdapter
import com.pelralia.siter.manager.model.vo.ProjectCommandData

class CommandItemClickListener(
    val commandData: ProjectCommandData,
    val adapter: CommandAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onItemClickListener?.invoke(v, position, commandData) ?: return
    }

}
