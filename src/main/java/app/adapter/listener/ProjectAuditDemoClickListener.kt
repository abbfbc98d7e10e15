/*
 * Forwards a click on a project audit row to the adapter's itemClickListener, passing the clicked
 * view, the stored position and the row's audit data; the properties are public vals.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.ProjectAuditAdapterDemo
import com.pelralia.siter.manager.model.vo.MineProjectAuditData

class ProjectAuditDemoClickListener(
    val data: MineProjectAuditData,
    val adapter: ProjectAuditAdapterDemo,
    val holder: RecyclerView.ViewHolder,
    val position: Int
):View.OnClickListener{
    override fun onClick(v: View) {
        // Nothing runs while itemClickListener is null.
        adapter.itemClickListener?.invoke(v, position, data)
    }
}
