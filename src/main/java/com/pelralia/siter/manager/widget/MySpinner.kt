/*
 * A TextView that, once inflated, builds a PopupWindow holding the ListView from spinner_content.
 * showPopup toggles that popup below the view and dims the host window to 0.7 alpha. The dismiss
 * listener restores alpha 1. setAdapter and setOnItemSelectedListener pass their arguments
 * straight to the ListView, so they need onFinishInflate to have run first. The context must be an
 * Activity, because it is cast for the window changes.
 */
package com.pelralia.siter.manager.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.pelralia.siter.manager.R

class MySpinner @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet,
    private  val xOffset:Int=0,
    private  val yOffset:Int=0
    ) :
    TextView(mContext, attrs) {

    private var adapter: ListAdapter? = null
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    private var listView: ListView? = null
    private var popupWindow: PopupWindow? = null

    @SuppressLint("InflateParams")
    override fun onFinishInflate() {
        super.onFinishInflate()
        val wv = LayoutInflater.from(mContext).inflate(R.layout.spinner_content, null)
        var linearLayout =   wv as LinearLayout
        listView = linearLayout.findViewById<View>(R.id.spinner_content) as ListView
        // The popup has a fixed width taken from the dp_145 dimension, while its height wraps the
        // list content.
        val width = context.resources.getDimension(R.dimen.dp_145).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow = PopupWindow(linearLayout, width, height)
        // Restore the window transparency once the popup is gone
        popupWindow!!.setOnDismissListener {
            val lp = (mContext as Activity).window.attributes
            lp.alpha = 1f
            (mContext as Activity).window.attributes = lp
        }
        // Combined with the focusable and outside-touchable flags below, this lets a tap outside
        // or the back key close the popup.
        popupWindow!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isTouchable = true
        // A tap on the popup's root layout, outside the list rows, closes the popup.
        linearLayout.setOnClickListener { dismissPopup() }
        popupWindow!!.update()
    }

    fun showPopup(xOffset:Int,yOffset:Int) {
        // Calling again while it is showing closes it instead, so repeated calls toggle the popup.
        if (popupWindow!!.isShowing)
            dismissPopup()
        else {
            popupWindow!!.showAsDropDown(this,xOffset,yOffset)
            val activity: Activity = mContext as Activity
            // 0.0-1.0
            val lp = activity.window.attributes
            lp.alpha = 0.7f // 透明度
            activity.window.attributes = lp
        }
    }

    /**
     * A null adapter is ignored and keeps the previous one. listView is non-null only after
     * onFinishInflate, so an earlier call throws.
     */
    fun setAdapter(adapter: ListAdapter?) {
        if (adapter != null) {
            this.adapter = adapter
            listView!!.adapter = this.adapter
        }
    }


    fun setOnItemSelectedListener(onItemClickListener: AdapterView.OnItemClickListener?) {
        if (onItemClickListener != null) {
            this.onItemClickListener = onItemClickListener
            listView!!.onItemClickListener = this.onItemClickListener
        }
    }

    fun dismissPopup() {
        if (popupWindow!!.isShowing)
            popupWindow!!.dismiss()
    }

    fun getMyText():String{
        return text.toString()
    }

    fun setMyText(hint:String){
        text = hint
    }

}
