/*
 * Saves a resumed result and calls DispatchHolder.lookupString again, with this object as its last
 * argument.
 */
package app.storage;

import app.dispatch2.DispatchHolder;

public final class HttpChangeContinuation extends ah.c_2 {
   public String path;
   public Object value;
   public int flags;
   public final DispatchHolder source;

   public HttpChangeContinuation(DispatchHolder source, ah.c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object r(Object result) {
      this.value = result;
      this.flags |= Integer.MIN_VALUE;
      // Sets the sign bit of flags before the call and passes null as the first argument.
      return this.source.lookupString(null, this);
   }
}
