/*
 * Click listener adapter that runs a Kotlin no-argument function on every tap and ignores the
 * clicked view.
 */
package app.ui.fragments.observers;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * 点击回调监听器
 */
public final class ClickCallbackListener implements View.OnClickListener {

    public final Function0 callback;

    public ClickCallbackListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // The function's return value is discarded.
        callback.invoke();
    }
}
