/*
 * Shows either the user agreement or the privacy policy on one layout. initData picks the toolbar
 * title and body text from the int extra "type".
 */
package com.pelralia.siter.manager.ui.activitys.login

import android.widget.TextView
import app.resources.ViewIds
import app.ui.activity.helper.AgreementCloseListener
import com.pelralia.base.base.BaseActivity
import com.pelralia.siter.manager.R

class AgreementAndPrivacyActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_agreement_and_privacy
    }

    override fun getBarColorId(): Int {
        return R.color.colorWhite
    }

    override fun initView() {
        findViewById<TextView>(ViewIds.back_toolbar).setOnClickListener(AgreementCloseListener(this))
    }

    override fun initData() {
        // A missing extra reads as 0 and shows the agreement. Any other value, such as 1 or -1,
        // shows the privacy text.
        if(intent.getIntExtra("type",0) == 0){
            findViewById<TextView>(ViewIds.title_toolbar).setText(getString(R.string.user_agreement))
            findViewById<TextView>(ViewIds.tv_content).setText(getString(R.string.user_agreement_content))
        }else{
            findViewById<TextView>(ViewIds.title_toolbar).setText(getString(R.string.privacy))
            findViewById<TextView>(ViewIds.tv_content).setText(getString(R.string.privacy_content))
        }
    }
}
