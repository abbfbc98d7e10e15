/*
 * On any click, starts the message screen from the hosting fragment's activity, with no extras
 * attached to the intent.
 */
package app.overall.listener

import android.content.Intent
import android.view.View
import com.pelralia.siter.manager.ui.activitys.my.MessageActivity
import com.pelralia.siter.manager.ui.fragments.overall.OverallFragment

/**
 * 消息管理点击监听器
 */
class MessageClickListener (
    private val fragment: OverallFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startActivity(Intent(fragment.activity!!,MessageActivity::class.java))
    }
}
