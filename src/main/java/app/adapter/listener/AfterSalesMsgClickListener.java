/*
 * Forwards a click to the adapter's image-click callback, passing the text captured when this
 * listener was built; if the adapter has no callback at click time, the click is ignored.
 */
package app.adapter.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.siter.manager.adapter.AfterSalesMsgAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AfterSalesMsgClickListener implements View.OnClickListener {
    public final String text;
    public final AfterSalesMsgAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public AfterSalesMsgClickListener(String text, AfterSalesMsgAdapter adapter, RecyclerView.ViewHolder holder) {
        this.text = text;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // Looked up on each click rather than stored at construction, so a callback assigned to
        // the adapter later still receives clicks.
        Function1<String, Unit> listener = adapter.getOnImageClick();
        if (listener != null) {
            Unit unused = listener.invoke(text);
        }
    }
}
