/*
 * Checks under Robolectric that AgreementAndPrivacyActivity takes its toolbar title and body from
 * the "type" extra, and that its back button closes it. Each test builds its own intent through
 * open, so no state passes between the screens it starts.
 */
package com.pelralia.siter.manager

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.pelralia.siter.manager.ui.activitys.login.AgreementAndPrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AgreementAndPrivacyTest {

    /**
     * A null type leaves the extra out entirely, so the activity finds no "type" at all rather
     * than some value. setup() runs the activity through create, start and resume before it is
     * returned.
     */
    private fun open(type: Int?): AgreementAndPrivacyActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AgreementAndPrivacyActivity::class.java)
        type?.let { intent.putExtra("type", it) }
        return Robolectric.buildActivity(AgreementAndPrivacyActivity::class.java, intent).setup().get()
    }

    @Test
    fun typeSelectsAgreementOrPrivacyText() {
        val agreement = open(null)
        assertEquals(agreement.getString(R.string.user_agreement), agreement.findViewById<TextView>(R.id.title_toolbar).text.toString())
        assertEquals(agreement.getString(R.string.user_agreement_content), agreement.findViewById<TextView>(R.id.tv_content).text.toString())
        val privacy = open(1)
        assertEquals(privacy.getString(R.string.privacy), privacy.findViewById<TextView>(R.id.title_toolbar).text.toString())
        assertEquals(privacy.getString(R.string.privacy_content), privacy.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun backClosesTheText() {
        val screen = open(0)
        screen.findViewById<TextView>(R.id.back_toolbar).performClick()
        assertTrue(screen.isFinishing)
    }
}
