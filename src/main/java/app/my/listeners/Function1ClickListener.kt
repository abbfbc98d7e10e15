/*
 * Wraps a Kotlin lambda as a click listener and hands it the clicked view.
 */
package app.my.listeners

import android.view.View

class Function1ClickListener(private val listener: (v: View) -> Unit) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        listener.invoke(v!!)
    }

}
