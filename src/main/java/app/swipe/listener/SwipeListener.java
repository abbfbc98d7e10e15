package app.swipe.listener;

import app.swipe.SwipeItemState;

import com.billy.android.swipe.SmartSwipeWrapper;

/**
 * Callbacks for a swipe on a SmartSwipeWrapper. Each receives the wrapper and the SwipeItemState
 * of the item being swiped.
 */
public interface SwipeListener {

    void onSwipeStart(SmartSwipeWrapper wrapper, SwipeItemState itemState);

    void onSwipeSelect(SmartSwipeWrapper wrapper, SwipeItemState itemState, int direction);

    void onSwipeMove(SmartSwipeWrapper wrapper, SwipeItemState itemState, int direction, float deltaX, float deltaY, float moveDistance);

    void onSwipeDirection(SmartSwipeWrapper wrapper, SwipeItemState itemState, int direction, int edge, float moveDistance);

    void onSwipeRelease(SmartSwipeWrapper wrapper, SwipeItemState itemState, int direction, boolean released, float releaseSpeed);

    void onSwipeEnd(SmartSwipeWrapper wrapper, SwipeItemState itemState, int direction);

    void onSwipeCancel(SmartSwipeWrapper wrapper, SwipeItemState itemState, int direction);
}
