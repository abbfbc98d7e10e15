/*
 * Camera scanning screen that hands a scanned string back to its caller. initView creates h over
 * the surface and viewfinder views, stores it in captureHelper and configures it once. Every
 * onResume then checks the camera permission and either requests it or calls e() on the helper;
 * onPause and onDestroy call d() and c() before the superclass. A scan arrives through the
 * override a(), which vibrates, returns the text under the "result" extra with RESULT_OK and
 * finishes.
 */
package com.pelralia.siter.manager.ui.activitys.scan


import app.ui.scan.listeners.ScanCloseClickListener
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.SurfaceView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import c.g.a.h
import c.g.a.p

import com.pelralia.base.base.BaseActivity
import com.pelralia.siter.manager.R
import com.king.zxing.ViewfinderView

class ScanActivity : BaseActivity(), p {
    var requestCode: Int = 0
    /**
     * Set in initView; checkCameraPermission dereferences it with !!, so it must be assigned
     * before the first onResume reaches that branch.
     */
    var captureHelper: h? = null
    val requestKey = "request"
    /**
     * Stays true for the life of this activity once the user refuses, so the check run on each
     * resume no longer reopens the permission request.
     */
    private var cameraDenied = false

    override fun getLayoutResId() = R.layout.activity_scan

    override fun getBarColorId(): Int = R.color.colorWhite

    override fun initData() {
        intent?.let {
            // getIntExtra gives 0 when the launching intent has no "request" extra.
            requestCode = it.getIntExtra(requestKey, 0)
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_toolbar).text = resources.getText(R.string.scan)
        findViewById<TextView>(R.id.back_toolbar).setOnClickListener(ScanCloseClickListener(this))
        captureHelper = h(this, findViewById<SurfaceView>(R.id.surfaceView), findViewById<ViewfinderView>(R.id.viewfinderView), null)
        captureHelper?.let {
            it.a(this)
            it.b()
            it.f(true)
            it.b(true)
            it.e(true)
            it.d(true)
            it.a(false)
        }
    }

    fun checkCameraPermission() {
        val cameraPermission: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        // A denied camera permission starts the request with code 0, unless the user already refused
        // it on this screen; otherwise captureHelper.e() runs directly.
        if (cameraPermission == PackageManager.PERMISSION_DENIED) {
            if (!cameraDenied) ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 0)
        } else {
            captureHelper!!.e()
        }
    }

    override fun onDestroy() {
        captureHelper?.c()
        super.onDestroy()
    }

    override fun onPause() {
        captureHelper?.d()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == 0) {
            // An empty grantResults, as when the request is interrupted, is handled as a refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-running the check now finds the permission granted and takes the branch that
                // calls e().
                checkCameraPermission()
            } else {
                cameraDenied = true
                Toast.makeText(this, "相机权限打开失败！", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        checkCameraPermission()
    }

    override fun a(result: String?): Boolean {
        vibrate()
        val intent = Intent()
        intent.putExtra("result", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
        return false
    }

    fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API 26 the millisecond overload is used; newer versions take a 200 ms one-shot
            // effect at amplitude 255, the highest allowed.
            vibrator.vibrate(200)
        } else {
            vibrator.vibrate(VibrationEffect.createOneShot(200, 255))
        }
    }
}
