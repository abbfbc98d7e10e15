/*
 * Entry screen. It first drops a duplicate launcher start, then routes onward. If the agreement is
 * already confirmed, it forwards to login or main after a short delay; otherwise it shows a dialog
 * that cannot be dismissed without choosing, with tappable user-agreement and privacy-policy
 * links. Its coroutines run in a MainScope-based context that `onDestroy` cancels.
 */
package com.pelralia.siter.manager.ui.activitys.main

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity

import androidx.appcompat.app.AppCompatActivity

import app.splash.links.PrivacyPolicySpan
import app.common.manager.core.screens.splash.links.RejectListener
import app.splash.links.SplashStartListener
import app.splash.links.UserAgreementSpan
import app.common.util.AppPrefs
import app.common.util.TraceLog
import app.dialog.IosDialog

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class SplashActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Each instance owns its own scope job, so cancelling it in `onDestroy` stops only this
     * screen's pending navigation.
     */
    override val coroutineContext: CoroutineContext = MainScope().coroutineContext


    /**
     * After 3 × 400 = 1200 ms, an empty stored token sends the user to login and any other token
     * to main. `finish` then removes the splash so Back does not return to it.
     */
    fun skipSplash() {
        TraceLog.log("welcome", "skip")
        launch {
            delay(3 * 400L)
            val toke = AppPrefs.instance.getToken()
            if (toke.isEmpty()) {
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            } else {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            }

            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // A launcher start on top of an existing task only finishes this instance
        if (!isTaskRoot) {
            val intent = intent
            // Only an intent that is both a launcher category and a MAIN action is dropped; any
            // other intent reaching a non-root splash carries on normally.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                val action = intent.action
                if (Intent.ACTION_MAIN == action) {
                    TraceLog.log(
                        "welcome", "checkTaskRootWhenDebug"
                    )
                    finish()
                    return
                }
            }
        }

        setContentView(R.layout.activity_splash)


        // Agreement already accepted: go on without the prompt
        val build = AppPrefs.instance
        if (build.isConfirm()) {
            skipSplash()
            return
        }

        // The message is five strings joined in order. Each span is placed by cumulative lengths:
        // with lengths 10, 6, 1 and 4 for the first four strings, the agreement link covers 10–16
        // and the privacy link 17–21.
        val spannableString = SpannableString(
            getString(R.string.agreement_prompt1) + getString(R.string.siterwell_user_agreement1) + getString(
                R.string.and
            ) + getString(R.string.siterwell_privacy1) + getString(
                R.string.agreement_prompt2
            )
        )
        spannableString.setSpan(
            UserAgreementSpan(this),
            getString(R.string.agreement_prompt1).length,
            getString(R.string.agreement_prompt1).length + getString(R.string.siterwell_user_agreement1).length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            PrivacyPolicySpan(this),
            getString(R.string.agreement_prompt1).length + getString(R.string.siterwell_user_agreement1).length + getString(
                R.string.and
            ).length,
            getString(R.string.agreement_prompt1).length + getString(R.string.siterwell_user_agreement1).length + getString(
                R.string.and
            ).length + getString(R.string.siterwell_privacy1).length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The positive button carries the reject text and the negative button carries the agree
        // text. Each listener is tied to its text, so moving a label means moving its listener
        // too. Non-cancelable means Back cannot close the prompt.
        IosDialog(this).run {
            build()
            setTitle(resources.getString(R.string.prompt))
            setTitleGravity(Gravity.START)
            setMessage(spannableString)
            setCancelable(false)
            setMessageGravity(Gravity.START)
            setPosButton(resources.getString(R.string.reject), RejectListener.instance)
            setNegButton(resources.getString(R.string.agree), SplashStartListener(this@SplashActivity))
            show()
        }

    }




    /**
     * Cancels the scope so a pending `skipSplash` delay cannot start an activity or finish after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

}
