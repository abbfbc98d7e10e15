package com.pelralia.siter.manager.model.enums

/**
 * Values use snake_case, unlike the constant names, so match on value.
 */
enum class OrderState(val value: String) {
    Processing("processing"),//待处理
    PendingAssign("pending_assign"),//待分配
    PendingReceive("pending_receive"),//待验收
    PendingComplete("pending_complete"),//待完成
    PendingVerify("pending_verify"),//待核实
    PendingEvaluation("pending_evaluation"),//待评价
    Complete("complete")//已完成
}
