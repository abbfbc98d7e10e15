/*
 * Keeps two lookup tables that turn an OrderState into a small branch number, filled once when the
 * class is loaded.
 */
package app.order.maintenance;

import com.pelralia.siter.manager.model.enums.OrderState;

// Branch tables for "when" expressions over OrderState, indexed by ordinal.
@SuppressWarnings("kotlin:S1118")
public final class MaintenanceStateMapping {
    /**
     * Sized from OrderState.values(), so every constant has a slot; a state not set below, such as
     * PendingReceive here, keeps the int default 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[OrderState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[OrderState.Processing.ordinal()] = 1;
        $EnumSwitchMapping$0[OrderState.PendingVerify.ordinal()] = 2;
        $EnumSwitchMapping$0[OrderState.Complete.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[OrderState.values().length];
        $EnumSwitchMapping$1[OrderState.PendingReceive.ordinal()] = 1;
        $EnumSwitchMapping$1[OrderState.PendingComplete.ordinal()] = 2;
        $EnumSwitchMapping$1[OrderState.PendingVerify.ordinal()] = 3;
        $EnumSwitchMapping$1[OrderState.Complete.ordinal()] = 4;
    }
}
