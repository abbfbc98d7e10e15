/*
 * Builds a dimmed dropdown popup that lists StateData entries in a vertical RecyclerView and
 * returns it without showing it. The optional itemSelected callback is handed to the StateAdapter,
 * and the popup's dismiss listener does nothing.
 */
package app.dialog.listener

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.StateData
import com.pelralia.siter.manager.widget.picker.StateAdapter

fun createStatePopup(
    context: Context,
    list: List<StateData>,
    itemSelected: ((StateData) -> Unit)?
): DropdownPopup {

    // Inflated without a parent, so the root's layout parameters are not applied at this point.
    val contentView = LayoutInflater.from(context).inflate(R.layout.pop_menu_state, null)
    // The adapter is created inside this block and set on the same RecyclerView, which is looked
    // up again by the same id.
    contentView.findViewById<RecyclerView>(ViewIds.recycler_country).let {

        it.layoutManager = LinearLayoutManager(context)
        val adapter = StateAdapter(list)
        adapter.setOnItemSelected(itemSelected)
        (contentView.findViewById(ViewIds.recycler_country) as RecyclerView).adapter = adapter
    }
    return DropdownPopup.Builder(context).run {

        setContentView(contentView)
        setDimBackground(true)
        setDimAmount(0.8f)
        setOnDismissListener { }
        build()
    }
}
