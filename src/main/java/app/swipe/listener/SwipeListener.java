/*
 * Callback contract for swipe gestures on a SmartSwipeWrapper. Each method receives the wrapper
 * and an item state of type h, and most also receive a direction.
 */
package app.swipe.listener;

import c.b.a.a.h;

import com.billy.android.swipe.SmartSwipeWrapper;

public interface SwipeListener {

    void onSwipeStart(SmartSwipeWrapper wrapper, h itemState);

    void onSwipeSelect(SmartSwipeWrapper wrapper, h itemState, int direction);

    /**
     * Gets the deltas on both axes plus a move distance.
     */
    void onSwipeMove(SmartSwipeWrapper wrapper, h itemState, int direction, float deltaX, float deltaY, float moveDistance);

    void onSwipeDirection(SmartSwipeWrapper wrapper, h itemState, int direction, int edge, float moveDistance);

    /**
     * Also gets a released flag and the release speed.
     */
    void onSwipeRelease(SmartSwipeWrapper wrapper, h itemState, int direction, boolean released, float releaseSpeed);

    void onSwipeEnd(SmartSwipeWrapper wrapper, h itemState, int direction);

    void onSwipeCancel(SmartSwipeWrapper wrapper, h itemState, int direction);
}
