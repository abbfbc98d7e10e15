// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout, not served).
// The served 2.x layout (com.scwang.smart.refresh.layout.SmartRefreshLayout) does all the work; this
// class adds the 1.x default creators and the short member names the de-obfuscated code calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(creator);
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator(creator);
    }

    /** autoRefresh() */
    public boolean a() {
        return autoRefresh();
    }

    /** finishRefresh() */
    public com.scwang.smart.refresh.layout.api.RefreshLayout b() {
        return finishRefresh();
    }

    /** finishLoadMore() */
    public com.scwang.smart.refresh.layout.api.RefreshLayout d() {
        return finishLoadMore();
    }

    /** finishRefresh(success) */
    public com.scwang.smart.refresh.layout.api.RefreshLayout e(boolean success) {
        return finishRefresh(success);
    }

    /** finishLoadMore(success) */
    public com.scwang.smart.refresh.layout.api.RefreshLayout f(boolean success) {
        return finishLoadMore(success);
    }

    /** setEnableLoadMore(enabled) */
    public com.scwang.smart.refresh.layout.api.RefreshLayout h(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    /** setEnableAutoLoadMore(enabled) */
    public com.scwang.smart.refresh.layout.api.RefreshLayout i(boolean enabled) {
        return setEnableAutoLoadMore(enabled);
    }

    /** setOnRefreshListener(listener) */
    public com.scwang.smart.refresh.layout.api.RefreshLayout a(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    /** setOnLoadMoreListener(listener) */
    public com.scwang.smart.refresh.layout.api.RefreshLayout a(OnLoadMoreListener listener) {
        return setOnLoadMoreListener(listener);
    }
}
