/*
 * Subclasses JCommonService without changes, so the app has its own service class to declare for
 * the JPush SDK.
 */
package com.pelralia.siter.manager.repository.push.jpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
