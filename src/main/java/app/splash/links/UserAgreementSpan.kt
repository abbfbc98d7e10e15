/*
 * Link span for SplashActivity text. A tap starts AgreementAndPrivacyActivity with the extra
 * "type" set to 0, the value that PrivacyPolicySpan sets to 1.
 */
package app.splash.links

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.login.AgreementAndPrivacyActivity
import com.pelralia.siter.manager.ui.activitys.main.SplashActivity

class UserAgreementSpan(val activity: SplashActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, AgreementAndPrivacyActivity::class.java)
        intent.putExtra("type", 0)
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Replacing updateDrawState drops ClickableSpan's usual link colour and underline, leaving
        // blue text with no underline.
        ds.color = activity.getColor(R.color.colorBlue)
        ds.isUnderlineText = false
    }
}
