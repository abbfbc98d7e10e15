/*
 * Shared singleton click handler whose onClick does nothing, so clicks on its view are ignored.
 */
package app.my.listeners;

public final class NoOpClickListener implements android.view.View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(android.view.View view) {
    }
}
