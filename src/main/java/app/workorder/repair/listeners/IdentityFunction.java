/*
 * Raw androidx Function that casts its input to LocationInfo and returns it unchanged; null passes
 * through and other types throw ClassCastException.
 */
package app.workorder.repair.listeners;

import androidx.arch.core.util.Function;

import location.LocationInfo;

public final class IdentityFunction<I, O> implements Function {
   public static final IdentityFunction INSTANCE = new IdentityFunction<>();

   public final LocationInfo identity(LocationInfo it) {
      return it;
   }

   @Override
   public Object apply(Object input) {
      return this.identity((LocationInfo)input);
   }
}
