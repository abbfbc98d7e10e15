/*
 * Single shared androidx Function that returns the very LocationInfo instance it is given, so
 * mapping a source with it leaves each value, identity included, unchanged.
 */
package app.workorder.listeners;

import androidx.arch.core.util.Function;

import location.LocationInfo;

public final class IdentityFunction implements Function<LocationInfo, LocationInfo> {

    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public final LocationInfo identity(LocationInfo info) {
        return info;
    }

    /**
     * Returns the input unchanged; null passes through.
     */
    @Override
    public LocationInfo apply(LocationInfo info) {
        identity(info);
        return info;
    }
}
