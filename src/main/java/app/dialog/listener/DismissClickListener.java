/*
 * Click listener that dismisses the CityPickerDialog it holds, ignoring which view was clicked.
 */
package app.dialog.listener;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final CityPickerDialog dialog;

    public DismissClickListener(CityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
