/*
 * Handles the result of a user-info edit. True logs success and refills the account screen from
 * mineUserInfoDataFromSp(), while false only logs a failure message.
 */
package app.my.listeners

import androidx.lifecycle.Observer
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.mineUserInfoDataFromSp
import com.pelralia.siter.manager.ui.activitys.my.AccountActivity

/**
 * 修改用户信息结果回调
 */
class AccountEditResultObserver(private val activity: AccountActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            log(activity.getString(R.string.edit_success))
            activity.fillUserInfo(mineUserInfoDataFromSp())
        } else {
            log(activity.getString(R.string.edit_fail))
        }
    }
}
