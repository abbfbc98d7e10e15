/*
 * Shared observer that writes every string it receives to the log through ContextUtilsKt.log,
 * showing nothing to the user.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;

public final class ErrorMessageLogObserver implements Observer<String> {

    public static final ErrorMessageLogObserver INSTANCE = new ErrorMessageLogObserver();

    @Override
    public final void onChanged(String t) {
        ContextUtilsKt.log(t);
    }
}
