/*
 * Passes a LocationInfo through unchanged, offered as a raw androidx Function through one shared,
 * stateless instance.
 */
package app.ui.workorder.inspect.listener;

import androidx.arch.core.util.Function;

import location.LocationInfo;

public final class InspectServiceIdentityFunction<I, O> implements Function {
    public static final InspectServiceIdentityFunction INSTANCE = new InspectServiceIdentityFunction();

    public final LocationInfo identity(LocationInfo locationData) {
        return locationData;
    }

    @Override
    public Object apply(Object locationData) {
        // A null input returns null, while an object of another type fails the cast with
        // ClassCastException.
        return identity((LocationInfo) locationData);
    }
}
