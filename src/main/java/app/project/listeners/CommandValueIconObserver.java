/*
 * Observes a Drawable value for CommandValueListFragment and shows each non-null image in the
 * fragment's iv_img view.
 */
package app.project.listeners;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.fragments.project.CommandValueListFragment;

import app.common.util.ContextUtilsKt;
import app.resources.ViewIds;

public final class CommandValueIconObserver implements Observer<Drawable> {
    public final CommandValueListFragment fragment;

    public CommandValueIconObserver(CommandValueListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Drawable drawable) {
        // A null emission leaves the current image in place and only logs the fragment's plz_retry
        // string resource.
        if (drawable != null) {
            ((ImageView) fragment._$_findCachedViewById(ViewIds.iv_img)).setImageDrawable(drawable);
        } else {
            ContextUtilsKt.log(fragment.getString(R.string.plz_retry));
        }
    }
}
