/*
 * Click listener that dismisses the MultiSelectDialog it holds; the clicked view is ignored, so
 * any view can use it as a close action.
 */
package app.dialog.listener;

import android.view.View;

import com.pelralia.siter.manager.widget.MultiSelectDialog;

public final class MultiSelectDismissListener implements View.OnClickListener {
    public final MultiSelectDialog dialog;

    public MultiSelectDismissListener(MultiSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
