/*
 * Shows each countdown value this observer receives as seconds text on tv_get_verification_code,
 * so 60 becomes "60s"; the fragment's view must exist, since view!! throws otherwise.
 */
package app.ui.fragments.login.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.login.ForgetPasswordSmsCodeFragment

class CountdownObserver(private val fragment: ForgetPasswordSmsCodeFragment) : Observer<Int> {
    override fun onChanged(count: Int) {
        fragment.view!!.findViewById<TextView>(R.id.tv_get_verification_code).text = "${count}s"
    }
}
