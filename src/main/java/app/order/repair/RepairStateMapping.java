/*
 * Builds two OrderState lookup tables when the class loads, mapping each listed state's ordinal to
 * a branch number that starts at 1.
 */
package app.order.repair;

import com.pelralia.siter.manager.model.enums.OrderState;

// Branch tables for "when" expressions over OrderState, indexed by ordinal.
@SuppressWarnings("kotlin:S1118")
public final class RepairStateMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[OrderState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Five states are covered, PendingAssign as 1 through Complete as 5; any other state,
        // Processing for one, reads back 0.
        $EnumSwitchMapping$0[OrderState.PendingAssign.ordinal()] = 1;
        $EnumSwitchMapping$0[OrderState.PendingReceive.ordinal()] = 2;
        $EnumSwitchMapping$0[OrderState.PendingComplete.ordinal()] = 3;
        $EnumSwitchMapping$0[OrderState.PendingVerify.ordinal()] = 4;
        $EnumSwitchMapping$0[OrderState.Complete.ordinal()] = 5;
        $EnumSwitchMapping$1 = new int[OrderState.values().length];
        // Numbered the same as the second table in MaintenanceStateMapping, with PendingReceive as
        // 1 and Complete as 4.
        $EnumSwitchMapping$1[OrderState.PendingReceive.ordinal()] = 1;
        $EnumSwitchMapping$1[OrderState.PendingComplete.ordinal()] = 2;
        $EnumSwitchMapping$1[OrderState.PendingVerify.ordinal()] = 3;
        $EnumSwitchMapping$1[OrderState.Complete.ordinal()] = 4;
    }
}
