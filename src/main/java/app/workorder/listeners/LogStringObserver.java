/*
 * Shared observer that writes every string it receives to the log through ContextUtilsKt.log, with
 * nothing shown on screen.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;

public final class LogStringObserver implements Observer<String> {

    public static final LogStringObserver INSTANCE = new LogStringObserver();

    @Override
    public final void onChanged(String newMac) {
        ContextUtilsKt.log(newMac);
    }
}
