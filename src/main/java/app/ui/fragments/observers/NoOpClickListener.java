/*
 * Stateless click listener whose shared INSTANCE absorbs taps and takes no action.
 */
package app.ui.fragments.observers;

import android.view.View;

/**
 * 空点击事件监听器
 */
public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {}
}
