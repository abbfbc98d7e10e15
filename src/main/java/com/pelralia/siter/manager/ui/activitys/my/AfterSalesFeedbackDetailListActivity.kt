package com.pelralia.siter.manager.ui.activitys.my

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.my.listeners.ExpandAnimationUpdateListener
import app.my.listeners.ExpandAnimationUpdateListenerAlt
import app.my.listeners.FeedbackRefreshListener
import app.my.listeners.AfterSalesFeedbackActionListener
import app.my.listeners.AfterSalesFeedbackPhotoListener
import app.my.listeners.AfterSalesFeedbackGalleryListener
import app.my.listeners.FeedbackSendEditorActionListener
import app.my.listeners.AfterSalesFeedbackPhotoCallback
import app.my.listeners.AfterSalesMessageListObserver
import app.my.listeners.FeedbackSendResultObserver
import app.dialog.listener.PhotoPickDialog

import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.AfterSalesMsgAdapter
import com.pelralia.siter.manager.model.vo.AfterSalesState
import com.pelralia.siter.manager.model.vo.AfterSalesType
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import com.pelralia.siter.manager.ui.fragments.my.ImgFragment
import com.pelralia.siter.manager.widget.ReplySpaceItemDecoration
import com.luck.picture.lib.PictureSelector

import kotlinx.android.synthetic.main.activity_aftersales_feedback.*

import java.io.File

/**
 * 售后反馈
 */
class AfterSalesFeedbackDetailListActivity: AbstractActivity<AfterSalesFeedbackDetailModel>() {

    companion object Starter {
        /**
         * The extra keys written here must match the ones read in initView. TOP_DATA is left out
         * when unreadData is null, so the adapter then gets null top data.
         */
        fun start(activity: Activity,
                  id: String,
                  state: String,
                  afterSalesType: AfterSalesType,
                  typeName: String,
                  unreadData: AfterSalesMsgAdapter.TopData?) {
            val intent = Intent().apply {
                putExtra("_id", id)
                putExtra("_State", state)
                putExtra("AFTER_SALES_TYPE", afterSalesType.value)
                putExtra("AFTER_SALES_TYPE_NAME", typeName)
                unreadData?.let {
                    putExtra("TOP_DATA", it)
                }
            }
            intent.setClass(activity, AfterSalesFeedbackDetailListActivity::class.java)
            activity.startActivity(intent)
        }

    }

    /**
     * Assigned in initRecyclerView, which runs inside initView; reading it before that throws an
     * uninitialized-property exception.
     */
    lateinit var adapter: AfterSalesMsgAdapter
    /**
     * Null when the Intent has no extras; every view-model call then passes an empty string
     * instead.
     */
    var recordId: String? = null
    private var state: String? = null
    private var afterSalesType: String? = null
    private var typeName: String? = null
    private var unreadData: AfterSalesMsgAdapter.TopData? = null
    private var replyDialog: PhotoPickDialog? = null
    private var imgFragment: ImgFragment? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_aftersales_feedback
    }

    override fun providerVMClass(): Class<AfterSalesFeedbackDetailModel> {
        return AfterSalesFeedbackDetailModel::class.java
    }

    override fun initData() {
        super.initData()
        runOnIdle {
            // autoRefresh fires the FeedbackRefreshListener registered in initView, so the first
            // load goes through the same listener as a manual pull.
            smartRefreshLayout.autoRefresh()
        }
    }

    override fun initView() {
        super.initView()
        intent.extras?.let {
            recordId = it.getString("_id")
            state = it.getString("_State")
            afterSalesType = it.getString("AFTER_SALES_TYPE")
            typeName = it.getString("AFTER_SALES_TYPE_NAME")
            unreadData = it.getParcelable("TOP_DATA")
        }
        title_toolbar.setText(if(state == AfterSalesState.ToDo.value) R.string.reply else R.string.after_sales_detail)
        cl_feedback.visibility = if(state == AfterSalesState.ToDo.value) View.VISIBLE else View.GONE
        initRecyclerView()
        // Load-more is switched off, so the thread is loaded only through refresh.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(FeedbackRefreshListener(this))
        iv_select_img.setOnClickListener(AfterSalesFeedbackActionListener(this))
        iv_photo.setOnClickListener(AfterSalesFeedbackPhotoListener(this))
        iv_camera.setOnClickListener(AfterSalesFeedbackGalleryListener(this))
        et_content.setOnEditorActionListener(FeedbackSendEditorActionListener(this))
    }

    fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(
            ReplySpaceItemDecoration(
                resources.getDimension(R.dimen.dp_16).toInt()
        ))
        adapter =  AfterSalesMsgAdapter(
            afterSalesType = afterSalesType ?: AfterSalesType.Other.value,
            afterSalesTypeName = typeName ?: "",
            hasFooter = state == AfterSalesState.ToDo.value,
            topData = unreadData
        )
        // Resending calls submitReply with the item's content, so it goes through the same
        // feedbackTxt path as a new message.
        adapter.onReplyClick = {
            _, feedback -> submitReply(feedback.content) // 点击重新发送
        }
        adapter.onTextClick = { // 点击图片
            showImagePreview(it)
        }
        adapter.onImageClick = {
            showImagePreview(it)
        }
        adapter.onViewClick = { // 添加内容
            showReplyDialog()
        }
        recyclerView.adapter = adapter
    }

    fun scrollToBottom() {
        val layoutManager: RecyclerView.LayoutManager =
            recyclerView.layoutManager!!
        // The target is the last adapter position, e.g. 12 items scroll to position 11.
        layoutManager.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * Flipped by toggleSelectPanel and forced to false by hideSelectPanel; the animation direction
     * follows it.
     */
    private var selectPanelVisible = false // 选择图片面板展示状态
    private var animator: ValueAnimator? = null
    var autoScroll : Boolean = true

    fun toggleSelectPanel() { // 选择图片面板
        this.selectPanelVisible = !this.selectPanelVisible
        animateSelectPanel(cl_select, selectPanelVisible)
    }

    private fun animateSelectPanel(view: View, expand: Boolean) {
        val offset = resources.getDimension(R.dimen.dp_112)
        // Cancelling the running animator first keeps an expand and a collapse from driving the
        // same view at once; the new animator then replaces it in the field.
        animator?.cancel()
        animator = null
        // Expanding first scrolls the list to its last item, then runs 0 to 1 over 320 ms with an
        // overshoot of tension 1. Collapsing runs 1 to 0 over 200 ms with the default
        // interpolator. Both listeners receive the dp_112 offset and the panel view.
        animator = if (expand) { // 展开
            scrollToBottom()
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.addUpdateListener(ExpandAnimationUpdateListener(this@AfterSalesFeedbackDetailListActivity, offset, view))
            animator.duration = 320L
            animator.interpolator = OvershootInterpolator(1f)
            animator
        } else { // 收起
            val animator = ValueAnimator.ofFloat(1f, 0f)
            animator.addUpdateListener(ExpandAnimationUpdateListenerAlt(this@AfterSalesFeedbackDetailListActivity, offset, view))
            animator.duration = 200L
            animator
        }
        animator!!.start()
    }

    fun hideSelectPanel() {
        this.selectPanelVisible = false
        animateSelectPanel(cl_select, selectPanelVisible)
    }

    private fun showImagePreview(id: String) { // 显示图片
        // Any preview still showing is dismissed before a new ImgFragment is created, so this
        // method leaves at most one preview tagged imgFragment open.
        imgFragment?.dismiss()
        imgFragment = null
        imgFragment = ImgFragment.newInstance(id)
        imgFragment?.show(supportFragmentManager, "imgFragment")
    }

    private fun showReplyDialog() { // dialog 选择拍照或者相册
        // Any earlier dialog is dismissed before a new one is built, so repeated footer clicks do
        // not stack dialogs.
        replyDialog?.dismiss()
        replyDialog = PhotoPickDialog(this)
        replyDialog!!.setOnPhotoPickListener(AfterSalesFeedbackPhotoCallback(this))
        replyDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 188 is handled. Only the first selected item's
        // compressPath is uploaded, so any further picked items are ignored.
        if (resultCode == Activity.RESULT_OK) { // 结果码
            when (requestCode) {
                188 -> { // 图片选择请求码
                    val localMedia = PictureSelector.obtainMultipleResult(data)[0]
                    val path = localMedia.compressPath
                    uploadImage(File(path))
                }
            }
        }
    }

    private fun uploadImage(file : File) {
        mViewModel.feedbackImg(recordId ?: "", file)
    }

    fun refreshMessages(reset: Boolean) {
        // Passing true sets autoScroll back to true before reloading; passing false keeps its
        // current value.
        if (reset){
            autoScroll = true
        }
        mViewModel.listMsg(recordId ?: "")
    }

    override fun finishLoading() {
        // Both the refresh and load-more indicators are ended in this base-class hook.
        smartRefreshLayout.finishRefresh() // 刷新
        smartRefreshLayout.finishLoadMore() // 加载
    }

    fun submitReply(content : String) {
        mViewModel.feedbackTxt(recordId ?: "", content)
    }

    override fun startObserve() {
        super.startObserve()
        // Both observers are bound to this activity's lifecycle, so they receive values only while
        // it is at least started.
        mViewModel.msgList.observe(this@AfterSalesFeedbackDetailListActivity,
                AfterSalesMessageListObserver(this@AfterSalesFeedbackDetailListActivity)
        )
        mViewModel.sendResult.observe(this@AfterSalesFeedbackDetailListActivity,
                FeedbackSendResultObserver(this@AfterSalesFeedbackDetailListActivity))
    }
}
