// Stand-in for SmartSwipe's com.billy.android.swipe.SmartSwipeWrapper (not served): a FrameLayout
// that holds the wrapped content view and the drawer views of its consumers, and turns a horizontal
// drag into opening or closing the drawer of its first consumer.
package com.billy.android.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import c.b.a.a.h;

/**
 * Only horizontal drags that move the content left are handled in this stub, and only the first
 * consumer whose canSwipe is true gets them, unlike SmartSwipe, whose consumers can each take
 * drags in any of four directions.
 */
public class SmartSwipeWrapper extends FrameLayout {

    private final List<h> consumers = new ArrayList<>();
    private final int touchSlop;
    private View content;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;

    public SmartSwipeWrapper(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getContentView() {
        return content;
    }

    public void setContentView(View content) {
        this.content = content;
    }

    /** addConsumer(consumer): the consumer acts on this wrapper; returns it. */
    public <T extends h> T a(T consumer) {
        consumers.add(consumer);
        consumer.attach(this);
        return consumer;
    }

    private h active() {
        for (h consumer : consumers) {
            if (consumer.canSwipe()) {
                return consumer;
            }
        }
        return null;
    }

    /** A pager around the row leaves it the drag that opens (or closes) its drawer. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        h consumer = active();
        if (consumer == null || content == null) {
            return super.canScrollHorizontally(direction);
        }
        return (direction > 0) != consumer.isOpened();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        h consumer = active();
        if (consumer == null || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = content.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        h consumer = active();
        if (consumer == null || content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = content.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                consumer.dragTo(startOffset + ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                consumer.release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
