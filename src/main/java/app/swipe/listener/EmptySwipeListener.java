/*
 * No-op implementation of SwipeListener. Every callback has an empty body, so a subclass can
 * override only the swipe events it cares about and ignore the rest.
 */
package app.swipe.listener;

import c.b.a.a.h;

import com.billy.android.swipe.SmartSwipeWrapper;

/**
 * None of the methods keeps state or reads its arguments, so one instance can be shared across
 * wrappers.
 */
public class EmptySwipeListener implements SwipeListener {

    @Override
    public void onSwipeStart(SmartSwipeWrapper wrapper, h itemState) {
    }

    @Override
    public void onSwipeSelect(SmartSwipeWrapper wrapper, h itemState, int direction) {
    }

    @Override
    public void onSwipeMove(SmartSwipeWrapper wrapper, h itemState, int direction, float deltaX, float deltaY, float moveDistance) {
    }

    @Override
    public void onSwipeDirection(SmartSwipeWrapper wrapper, h itemState, int direction, int edge, float moveDistance) {
    }

    @Override
    public void onSwipeRelease(SmartSwipeWrapper wrapper, h itemState, int direction, boolean released, float releaseSpeed) {
    }

    @Override
    public void onSwipeEnd(SmartSwipeWrapper wrapper, h itemState, int direction) {
    }

    /**
     * A cancel is ignored just like every other event; a subclass overrides this to react to it.
     */
    @Override
    public void onSwipeCancel(SmartSwipeWrapper wrapper, h itemState, int direction) {

    }

}
