/*
 * Passes each emitted String to the shared log helper; one stateless instance is kept in INSTANCE.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;

/** Gibt eine String-Meldung aus. */
public final class MessageDisplayObserver implements Observer<String> {
    public static final MessageDisplayObserver INSTANCE = new MessageDisplayObserver();

    @Override
    public final void onChanged(String s) {
        ContextUtilsKt.log(s);
    }
}
