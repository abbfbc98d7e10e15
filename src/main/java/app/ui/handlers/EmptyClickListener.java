/*
 * Shared no-op click listener. INSTANCE can be attached anywhere a tap must do nothing.
 */
package app.ui.handlers;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View v) {}
}
