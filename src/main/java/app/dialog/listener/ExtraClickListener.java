package app.dialog.listener;

import android.view.View;

public class ExtraClickListener implements View.OnClickListener {
    public final IosDialog dialog;
    public final View.OnClickListener listener;

    public ExtraClickListener(IosDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View it) {
        // Calls the supplied listener and then dismisses. An exception from the listener leaves
        // the dialog open.
        this.listener.onClick(it);
        IosDialog.getDialog(dialog).dismiss();
    }
}
