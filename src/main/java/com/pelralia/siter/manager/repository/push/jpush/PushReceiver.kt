/*
 * Forwards JPush alias, tag-check, mobile-number and tag operation results to the shared
 * PushCallbackDispatcher. Each override then lets the base JPushMessageReceiver handle the same
 * result. Context and message are passed through unchanged, and either may be null.
 */
package com.pelralia.siter.manager.repository.push.jpush

import android.content.Context

import app.push.alias.PushCallbackDispatcher

import cn.jpush.android.api.JPushMessage
import cn.jpush.android.service.JPushMessageReceiver

class PushReceiver : JPushMessageReceiver() {

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        // The dispatcher is notified first, so its listeners see the result before the base class
        // handles it.
        PushCallbackDispatcher.instance.onAliasOperatorResult(context, jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        PushCallbackDispatcher.instance.onCheckTagOperatorResult(context, jPushMessage)
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        PushCallbackDispatcher.instance.onMobileNumberOperatorResult(context, jPushMessage)
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        PushCallbackDispatcher.instance.onTagOperatorResult(context, jPushMessage)
        super.onTagOperatorResult(context, jPushMessage)
    }
}
