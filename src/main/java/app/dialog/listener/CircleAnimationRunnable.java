/*
 * Runnable that calls the static CircleView.runAnimation on the view it holds, so that call can be
 * posted as a task.
 */
package app.dialog.listener;

import com.pelralia.siter.manager.widget.CircleView;

public final class CircleAnimationRunnable implements Runnable {
    public final CircleView view;

    public CircleAnimationRunnable(CircleView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        CircleView.runAnimation(view);
    }
}
