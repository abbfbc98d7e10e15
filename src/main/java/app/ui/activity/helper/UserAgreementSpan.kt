/*
 * Clickable text span that opens the agreement screen with extra "type" set to 0;
 * PrivacyPolicySpan is identical except that it passes 1.
 */
package app.ui.activity.helper

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.pelralia.siter.manager.ui.activitys.login.AgreementAndPrivacyActivity
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity

/**
 * 用户协议点击处理
 */
class UserAgreementSpan(private val activity: LoginActivity) : ClickableSpan() {
    override fun onClick(widget: View) { 
        val intent = Intent(activity, AgreementAndPrivacyActivity::class.java)
        intent.putExtra("type", 0)
        activity.startActivity(intent)
    }
}
