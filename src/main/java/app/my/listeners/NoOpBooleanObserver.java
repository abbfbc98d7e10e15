/*
 * Shared singleton observer that ignores every Boolean value it receives.
 */
package app.my.listeners;

public final class NoOpBooleanObserver<T> implements androidx.lifecycle.Observer<Boolean> {
    public static final NoOpBooleanObserver INSTANCE = new NoOpBooleanObserver<>();

    @Override
    public final void onChanged(Boolean it) {
    }
}
