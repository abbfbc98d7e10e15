/*
 * Hands every String emission to the shared log helper; the single INSTANCE holds no state.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;

/** Gibt ein String-Event als Meldung aus. */
public final class MessageObserver implements Observer<String> {
    public static final MessageObserver INSTANCE = new MessageObserver();

    @Override
    public final void onChanged(String s) {
        ContextUtilsKt.log(s);
    }
}
