/*
 * Click listener that calls dismissPopup on the MySpinner it holds, whichever view was clicked.
 */
package app.dialog.listener;

import android.view.View;

import com.pelralia.siter.manager.widget.MySpinner;

public final class SpinnerClickListener implements View.OnClickListener {
    public final MySpinner spinner;

    public SpinnerClickListener(MySpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void onClick(View it) {
        spinner.dismissPopup();
    }
}
