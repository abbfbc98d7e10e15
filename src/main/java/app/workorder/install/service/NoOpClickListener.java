/*
 * Shared click listener whose onClick does nothing, for views that must hold a listener with no
 * action.
 */
package app.workorder.install.service;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
