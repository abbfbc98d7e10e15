/*
 * Holds two lookup tables that map an OrderState, by its ordinal, to a small case number, and any
 * state not assigned reads as 0.
 */
package app.workorder.install;

import com.pelralia.siter.manager.model.enums.OrderState;

// Switch tables mapping OrderState ordinals to case numbers.
public final class InstallOrderStateMapping {
    /**
     * Each table is sized to the full OrderState count, so every ordinal is a valid index;
     * Complete, for example, maps to 3 here and to 4 in the second table.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[OrderState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[OrderState.Processing.ordinal()] = 1;
        $EnumSwitchMapping$0[OrderState.PendingVerify.ordinal()] = 2;
        $EnumSwitchMapping$0[OrderState.Complete.ordinal()] = 3;
        // The second table is created in the static block, which runs once on class load, so it is
        // filled before first use.
        $EnumSwitchMapping$1 = new int[OrderState.values().length];
        $EnumSwitchMapping$1[OrderState.PendingReceive.ordinal()] = 1;
        $EnumSwitchMapping$1[OrderState.PendingComplete.ordinal()] = 2;
        $EnumSwitchMapping$1[OrderState.PendingVerify.ordinal()] = 3;
        $EnumSwitchMapping$1[OrderState.Complete.ordinal()] = 4;
    }
}
