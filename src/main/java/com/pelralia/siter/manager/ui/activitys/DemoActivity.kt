/*
 * A test screen on the shared base activity, bound to DemoViewModel through providerVMClass.
 * initView installs the toolbar as the action bar and wires the floating button and three test
 * buttons to listeners, two of which get new labels. Each lifecycle callback calls super first and
 * then logs the instance hash code and the callback name under one tag, so the log shows the order
 * in which callbacks fire for each instance.
 */
package com.pelralia.siter.manager.ui.activitys


import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.resources.ViewIds
import app.client.main.core.ui.activity.ConnectListener
import app.ui.fragments.observers.NoOpClickListener
import app.client.main.core.ui.activity.FirstTestListener
import app.client.main.core.ui.activity.PublishListener
import app.common.util.TraceLog
import com.pelralia.siter.manager.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class DemoActivity : AbstractActivity<DemoViewModel>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_demo
    }

    /**
     * Uses R.color.white in place of the base class's R.color.colorWhite.
     */
    override fun getBarColorId(): Int {
        return R.color.white
    }

    override fun initData() {
    }

    /**
     * There is no super call, so the back-toolbar listener that AbstractActivity.initView sets is
     * not installed on this screen.
     */
    override fun initView() {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))

        findViewById<FloatingActionButton>(ViewIds.fab).setOnClickListener(NoOpClickListener.INSTANCE)

        // This button keeps its label from the layout, and its listener holds this activity.
        findViewById<Button>(ViewIds.btn_test_00).apply {
            setOnClickListener(FirstTestListener(this@DemoActivity))
        }

        findViewById<Button>(ViewIds.btn_test_01).apply {
            text = "connect"
            setOnClickListener(ConnectListener(this@DemoActivity))
        }

        findViewById<Button>(ViewIds.btn_test_02).apply {
            text = "publish"
            // This listener is a shared instance and is given no activity reference.
            setOnClickListener(PublishListener.INSTANCE)
        }
    }

    override fun providerVMClass(): Class<DemoViewModel> {
        return DemoViewModel::class.java
    }

    private fun onFabClick() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The hash code tells instances apart. A screen recreated after a configuration change
        // logs a new number beside the old instance's onDestroy.
        TraceLog.log("zzzzzz", "${hashCode()}-> onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()

        TraceLog.log("zzzzzz", "${hashCode()}-> onDestroy")
    }

    override fun onPause() {
        super.onPause()

        TraceLog.log("zzzzzz", "${hashCode()}-> onPause")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        TraceLog.log("zzzzzz", "${hashCode()}-> onRestoreInstanceState")
    }

    override fun onResume() {
        super.onResume()

        TraceLog.log("zzzzzz", "${hashCode()}-> onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        TraceLog.log("zzzzzz", "${hashCode()}-> onSaveInstanceState")
    }

    override fun onStart() {
        super.onStart()

        TraceLog.log("zzzzzz", "${hashCode()}-> onStart")
    }

    override fun onStop() {
        super.onStop()

        TraceLog.log("zzzzzz", "${hashCode()}-> onStop")
    }
}
