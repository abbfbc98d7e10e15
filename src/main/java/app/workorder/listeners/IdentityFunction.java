package app.workorder.listeners;

import androidx.arch.core.util.Function;

import location.LocationInfo;

public final class IdentityFunction<I, O> implements Function {

    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public final LocationInfo identity(LocationInfo info) {
        return info;
    }

    /**
     * Returns the input unchanged; a non-null value that is not a LocationInfo throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        LocationInfo info = (LocationInfo) o;
        identity(info);
        return info;
    }
}
