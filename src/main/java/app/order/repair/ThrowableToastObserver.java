/*
 * Observes Throwable values and sends each one's message to ContextUtilsKt.log through one shared
 * instance.
 */
package app.order.repair;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;

@SuppressWarnings("kotlin:S1118")
public final class ThrowableToastObserver<T> implements Observer<Throwable> {
    public static final ThrowableToastObserver INSTANCE = new ThrowableToastObserver<>();

    @Override
    public final void onChanged(Throwable t) {
        // A null value would throw here.
        ContextUtilsKt.log(t.getMessage());
    }
}
