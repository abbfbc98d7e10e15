/*
 * Logs the outcome of a save as a string resource through ContextUtilsKt.logInt.
 */
package app.ui.project.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;
import com.pelralia.siter.manager.R;

public final class SaveResultObserver implements Observer<Boolean> {
    public static final SaveResultObserver INSTANCE = new SaveResultObserver();

    @Override
    public final void onChanged(Boolean success) {
        // Only true counts as success. Both false and null log save_fail.
        ContextUtilsKt.logInt(
                (success != null && success) ? R.string.save_success : R.string.save_fail);
    }
}
