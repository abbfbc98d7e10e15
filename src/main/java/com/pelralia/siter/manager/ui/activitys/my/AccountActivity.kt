/*
 * Shows and edits the signed-in user's profile. onResume fills the fields from the locally stored
 * copy, while initData asks MyViewModel to load user info, whose LiveData goes to
 * AccountUserInfoObserver; avatar results go to AccountEditResultObserver. Taps on the avatar,
 * name, phone and email are handled by listener objects built with this activity. Their results
 * come back through onActivityResult, where a picked image is passed to editAvatar and edited
 * strings are written straight into their TextViews.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.listener.PhotoPickDialog
import app.my.listeners.AccountClickListener
import app.my.listeners.AccountEditResultObserver
import app.my.listeners.AccountEmailClickListener
import app.my.listeners.AccountNameClickListener
import app.my.listeners.AccountPhoneClickListener
import app.my.listeners.AccountPhotoListener
import app.my.listeners.AccountUserInfoObserver
import app.common.util.setProfileUrl
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.MineUserInfoData
import com.pelralia.siter.manager.model.vo.mineUserInfoDataFromSp
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import com.pelralia.siter.manager.ui.fragments.my.MyViewModel
import com.pelralia.siter.manager.widget.CircleImageView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class AccountActivity : AbstractActivity<MyViewModel>() {
    companion object Starter {
        fun start(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, AccountActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Kept so showPickerDialog can dismiss the previous dialog before creating a new one.
     */
    private var dialog: PhotoPickDialog? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_info
    }

    override fun initData() {
        super.initData()
        runOnIdle {
            mViewModel.loadUserInfo()
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.title_toolbar).text = getString(R.string.person_info)
        // Each listener receives this activity; what a tap does is defined in those listener
        // classes.
        findViewById<CircleImageView>(R.id.iv_profile_photo).setOnClickListener(
            AccountClickListener(this)
        )
        findViewById<ConstraintLayout>(R.id.cl_name).setOnClickListener(
            AccountNameClickListener(this)
        )
        findViewById<ConstraintLayout>(R.id.cl_phone).setOnClickListener(
            AccountPhoneClickListener(this)
        )
        findViewById<ConstraintLayout>(R.id.cl_email).setOnClickListener(
            AccountEmailClickListener(this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so cancelled picks or edits change nothing.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    // avatar image picked from the picture selector
                    188 -> {
                        // Only the first selected item is used, and its compressed path is passed
                        // on rather than the original file.
                        val localMedia: LocalMedia = PictureSelector.obtainMultipleResult(data)[0]
                        mViewModel.editAvatar(File(localMedia.compressPath))
                    }
                    // name edited
                    273 -> {
                        data?.apply {
                            // The return leaves onActivityResult entirely when the extra is
                            // missing, so the field keeps its old text.
                            val name = data.getStringExtra("K_NAME") ?: return
                            findViewById<TextView>(R.id.tv_name_value).text = name
                        }
                    }
                    // phone edited
                    546 -> {
                        data?.apply {
                            val phone = data.getStringExtra("K_PHONE") ?: return
                            findViewById<TextView>(R.id.tv_phone_value).text = phone
                        }
                    }
                    // email edited
                    819 -> {
                        data?.apply {
                            val email = data.getStringExtra("K_EMAIL") ?: return
                            findViewById<TextView>(R.id.tv_email_value).text = email
                        }
                    }
                    else -> {
                        // Nothing to do.
                    }
                }
            }
        }
    }

    /**
     * Android delivers onActivityResult before onResume, so after returning from an editor these
     * stored values are written over whatever onActivityResult set.
     */
    override fun onResume() {
        super.onResume()
        val userInfo = mineUserInfoDataFromSp()
        fillUserInfo(userInfo)
    }

    override fun providerVMClass(): Class<MyViewModel>? {
        return MyViewModel::class.java
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.userInfo.observe(this, AccountUserInfoObserver(this))
        mViewModel.avatarUpdated.observe(this, AccountEditResultObserver(this))
    }

    /**
     * A null userInfo blanks every field and passes an empty avatar URL.
     */
    fun fillUserInfo(userInfo: MineUserInfoData?) {
        findViewById<CircleImageView>(R.id.iv_profile_photo).setProfileUrl(
            userInfo?.avatar ?: "",
            true
        )
        findViewById<TextView>(R.id.tv_name_value).text = userInfo?.name ?: ""
        findViewById<TextView>(R.id.tv_phone_value).text = userInfo?.phone ?: ""
        findViewById<TextView>(R.id.tv_email_value).text = userInfo?.email ?: ""
        // The empty check comes first because reduce throws on an empty collection. Entries are
        // joined with spaces, and empty leading entries are skipped: ["Admin","Viewer"] gives
        // "Admin Viewer", and ["","Viewer"] gives "Viewer".
        findViewById<TextView>(R.id.tv_role_value).text = userInfo?.roleTypeName?.let {
            if (it.isEmpty()) {
                ""
            } else {
                it.reduce { acc, s ->
                    if (acc.isEmpty()) {
                        s
                    } else {
                        "$acc $s"
                    }
                }
            }
        } ?: ""
        findViewById<TextView>(R.id.tv_company_value).text = userInfo?.companyName?: ""
    }

    fun showPickerDialog() {
        // The old dialog is dismissed first so it is not left showing when the field is replaced.
        dialog?.dismiss()
        dialog = PhotoPickDialog(this).apply {
            // A chosen photo is handled by AccountPhotoListener, which receives this activity.
            setOnPhotoPickListener(AccountPhotoListener(this@AccountActivity))
        }
        dialog?.show()
    }
}
