/*
 * Clickable text span that opens the agreement screen with extra "type" set to 1;
 * UserAgreementSpan is identical except that it passes 0.
 */
package app.ui.activity.helper

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.pelralia.siter.manager.ui.activitys.login.AgreementAndPrivacyActivity
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity

/**
 * 隐私政策点击处理
 */
internal class PrivacyPolicySpan(private val activity: LoginActivity) : ClickableSpan() {
    override fun onClick(widget: View) { 
        val intent = Intent(activity, AgreementAndPrivacyActivity::class.java)
        intent.putExtra("type", 1)
        activity.startActivity(intent)
    }
}
