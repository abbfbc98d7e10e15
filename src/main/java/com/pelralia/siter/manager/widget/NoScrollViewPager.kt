/*
 * A ViewPager whose swiping is off until setScrollState(true). While it is off, both touch hooks
 * return false, so touches reach the children and pages change only when code changes them.
 */
package com.pelralia.siter.manager.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    
    private var scrollEnabled = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollEnabled) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollEnabled) super.onTouchEvent(ev) else false
    }

    fun setScrollState(scrollEnabled: Boolean) {
        this.scrollEnabled = scrollEnabled
    }

}
