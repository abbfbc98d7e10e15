/*
 * Shared singleton observer for SettingData that discards each value it receives, so observing
 * through it has no visible effect.
 */
package app.my.listeners;

public final class NoOpSettingObserver<T> implements androidx.lifecycle.Observer<com.pelralia.siter.manager.model.vo.SettingData> {
    public static final NoOpSettingObserver INSTANCE = new NoOpSettingObserver<>();

    @Override
    public final void onChanged(com.pelralia.siter.manager.model.vo.SettingData it) {
    }
}
