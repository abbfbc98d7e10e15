/*
 * Handles a click on a command row in three steps: it records the row's paramCode as the adapter's
 * selection, makes the adapter rebind every row, then reports the view, position and command to
 * the adapter's item-click callback if one is set.
 */
package app.adapter.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.siter.manager.adapter.CommandAdvanceAdapter;
import com.pelralia.siter.manager.model.vo.ProjectCommandData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CommandAdvanceClickListener implements View.OnClickListener {
    public final ProjectCommandData commandData;
    public final CommandAdvanceAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Fixed when the listener is created; if items move afterwards without a rebind, this still
     * reports the old index.
     */
    public final int position;

    public CommandAdvanceClickListener(ProjectCommandData commandData, CommandAdvanceAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.commandData = commandData;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // The selection is stored before the callback runs, so the callback already sees the new
        // selected code.
        adapter.setSelectedParamCode(commandData.getParamCode());
        // Invalidates every item, so each visible row is bound again against the new selected
        // code, including the row that was selected before.
        adapter.notifyDataSetChanged();
        // Read at click time; null means no callback is registered and only the selection change
        // takes effect.
        Function3<View, Integer, ProjectCommandData, Unit> listener = adapter.getItemClickListener();
        if (listener != null) {
            Unit unused = listener.invoke(it, position, commandData);
        }
    }
}
