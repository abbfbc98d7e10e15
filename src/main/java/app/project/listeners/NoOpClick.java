/*
 * Click listener that ignores every click; INSTANCE is a shared instance to reuse.
 */
package app.project.listeners;

import android.view.View;

public final class NoOpClick implements View.OnClickListener {
    public static final NoOpClick INSTANCE = new NoOpClick();

    @Override
    public final void onClick(View view) {
    }
}
