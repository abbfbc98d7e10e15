/*
 * A SwitchButton that returns false from onTouchEvent while canTouch is false, which is the
 * default, so taps do not toggle it until canTouch is set to true.
 */
package com.pelralia.siter.manager.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.suke.widget.SwitchButton

class NoTouchSwitchButton(context: Context, attrs: AttributeSet?) : SwitchButton(context, attrs) {

    var canTouch = false

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (canTouch) super.onTouchEvent(event) else false
    }

}
