/*
 * Shared stateless click listener whose single INSTANCE consumes taps and does nothing.
 */
package app.overall.listener;

import android.view.View;

public final class OverallEmptyClickListener implements View.OnClickListener {
    public static final OverallEmptyClickListener INSTANCE = new OverallEmptyClickListener();

    @Override
    public final void onClick(View v) {}
}
