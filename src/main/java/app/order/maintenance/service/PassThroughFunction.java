/*
 * Supplies one shared, stateless androidx Function that hands a LocationInfo back as the very same
 * object.
 */
package app.order.maintenance.service;

import androidx.arch.core.util.Function;

import location.LocationInfo;

@SuppressWarnings("kotlin:S1118")
public final class PassThroughFunction<I, O> implements Function {
    public static final PassThroughFunction INSTANCE = new PassThroughFunction<>();

    public final LocationInfo passThrough(LocationInfo it) {
        return it;
    }

    @Override
    public Object apply(Object o) {
        // Any input that is not a LocationInfo fails this cast; a null passes the cast and comes
        // back as null.
        LocationInfo locationInfo = (LocationInfo) o;
        passThrough(locationInfo);
        return locationInfo;
    }

}
