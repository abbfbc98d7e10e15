/*
 * Shows the About screen: the app version, company and contact strings, and click and long-click
 * handlers built by listener classes that receive this activity. In initData it asks
 * AboutViewModel for the latest version info, and AppVersionObserver observes the resulting
 * LiveData. It also registers a DownloadEvent handler on the main dispatcher that reveals the
 * update button, and onDestroy removes that handler under the same key. downloadApk deletes any
 * earlier APK with the app-name file name from the app's external Downloads directory, cancels the
 * last enqueued download and enqueues a new one to that path.
 */
package com.pelralia.siter.manager.ui.activitys.my

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.event.DownloadEvent
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import app.common.util.EventBus
import app.my.listeners.AboutPrivacyPolicyListener
import app.my.listeners.AboutUpdateClickListener
import app.my.listeners.AboutUserAgreementListener
import app.my.listeners.AboutVersionLongClickListener
import app.my.listeners.AppVersionObserver
import app.common.util.getAppVersion
import app.common.util.getLocale
import java.io.File
import java.util.Locale
import kotlinx.android.synthetic.main.activity_about.*
import kotlinx.coroutines.Dispatchers

class AboutActivity : AbstractActivity<AboutViewModel>() {
    /**
     * Id of the last DownloadManager request from this activity instance; 0 means nothing has been
     * enqueued yet, so downloadApk only removes a previous download when the id is nonzero.
     */
    private var downloadId: Long = 0L
    var apkUrl: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_about
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        //标题
        title_toolbar.text = getString(R.string.about)
        //版本号
        tv_current_version.text = "V${getAppVersion(this)}"
        //公司名称
        tv_company.text = getString(R.string.about_company)
        //客服热线
        tv_phone_number_of_service.text = getString(R.string.about_service)
        //电子邮箱
        tv_email.text = getString(R.string.about_email)
        //公司地址
        if (getLocale(this).language == Locale.ENGLISH.language) {
            // The smaller text size is applied only when the device locale's language is English;
            // other languages keep the size set in the layout.
            tv_address_of_company.textSize = 13f
        }
        tv_address_of_company.text = getString(R.string.about_address)

        //长按
        iv_logo.setOnLongClickListener(AboutVersionLongClickListener(this))
        //用户协议
        cl_agreement.setOnClickListener(AboutUserAgreementListener(this))
        //隐私政策
        cl_privacy.setOnClickListener(AboutPrivacyPolicyListener(this))

        //检测更新
        tv_update.setOnClickListener(AboutUpdateClickListener(this))
    }

    override fun initData() {
        super.initData()
        //获取App最新版信息
        runOnIdle { mViewModel.loadLatestVersion() }

        //注册下载App的通知
        EventBus.register("AboutActivity", Dispatchers.Main, DownloadEvent::class.java) {
            // Each DownloadEvent makes the update button visible; the event's contents are not
            // read.
            tv_update.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // The key matches the one passed to register in initData, so the handler stops receiving
        // events once the activity is destroyed.
        EventBus.unregister("AboutActivity")
        super.onDestroy()
    }

    override fun providerVMClass() = AboutViewModel::class.java

    override fun startObserve() {
        super.startObserve()
        mViewModel.latestVersion.observe(this, AppVersionObserver(this))
    }

    fun downloadApk(s: String) {
        if (apkFileExists("${resources.getString(R.string.app_name)}.apk")) {
            deleteApkFile("${resources.getString(R.string.app_name)}.apk")
        }
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Cancels the previously enqueued request so that only one download from this screen stays
        // active.
        if (downloadId != 0L) {
            downloadManager.remove(downloadId)
        }

        val request = DownloadManager.Request(Uri.parse(s))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        // The file name matches the one checked and deleted above, so every call writes to the
        // same APK path under the app's external Downloads directory.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "${resources.getString(R.string.app_name)}.apk")
        request.setMimeType("application/vnd.android.package-archive")
        // The returned id is kept so the next call can remove this request.
        downloadId = downloadManager.enqueue(request)
    }

    fun apkFileExists(s: String): Boolean {
        // The !! throws a NullPointerException if getExternalFilesDir returns null.
        val apkFile =
            File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + "/" + s)
        return apkFile.exists()
    }

    fun deleteApkFile(filename: String): Boolean {
        val apkFile =
            File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + "/" + filename)
        // Returns false when no file was deleted, for example when none exists at that path.
        return apkFile.delete()
    }

    companion object Launcher {
        fun start(activity: Activity) {
            Intent().run {
                setClass(activity, AboutActivity::class.java)
                activity.startActivity(this)
            }
        }
    }
}
