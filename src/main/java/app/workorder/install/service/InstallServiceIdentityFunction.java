/*
 * Returns a LocationInfo unchanged, offered as a raw androidx Function through one shared,
 * stateless instance.
 */
package app.workorder.install.service;

import androidx.arch.core.util.Function;

import location.LocationInfo;

public final class InstallServiceIdentityFunction<I, O> implements Function {
    public static final InstallServiceIdentityFunction INSTANCE = new InstallServiceIdentityFunction();

    public final LocationInfo identity(LocationInfo locationData) {
        return locationData;
    }

    @Override
    public Object apply(Object locationData) {
        // A null input passes through as null, while an object of any other type fails the cast.
        return identity((LocationInfo) locationData);
    }
}
