/*
 * Logs each Boolean it receives through ContextUtilsKt.log, null included.
 */
package app.ui.project.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;

public final class BooleanNotifyObserverA implements Observer<Boolean> {
    /**
     * Keeps no state, so one shared instance can observe any number of sources.
     */
    public static final BooleanNotifyObserverA INSTANCE = new BooleanNotifyObserverA();

    @Override
    public final void onChanged(Boolean value) {
        ContextUtilsKt.log(value);
    }
}
