/*
 * Raw androidx Function that returns its LocationInfo argument as is, without copying or changing
 * it.
 */
package app.workorder.listeners;

import androidx.arch.core.util.Function;

import location.LocationInfo;

/** Gibt den Eingabewert unverändert zurück. */
public final class EntityPassthroughFunctionC<I, O> implements Function {
    public static final EntityPassthroughFunctionC INSTANCE = new EntityPassthroughFunctionC<>();

    public final LocationInfo identity(LocationInfo v) { return v; }

    /**
     * Casting the Object input to LocationInfo throws for other types, while null is handed back
     * unchanged.
     */
    @Override
    public Object apply(Object input) { return identity((LocationInfo) input); }
}
