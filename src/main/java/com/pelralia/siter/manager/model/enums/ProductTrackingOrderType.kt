/*
 * Production tracking stages; each value holds a string resource id, not the display text.
 */
package com.pelralia.siter.manager.model.enums

import com.pelralia.siter.manager.R

enum class ProductTrackingOrderType(val value: Int) {
    PlasticInjection(R.string.plastic_injection),//塑胶注塑
    Smt(R.string.smt),//SMT贴片
    Plugin(R.string.plugin),//后焊插件
    Assemble(R.string.assemble),//组装
    Pack(R.string.pack)//包装
}
