/*
 * Saves a resumed result and calls CacheStore.pendingPage again, with this object as its last
 * argument.
 */
package app.storage;

public final class ReadContinuation extends ah.c_2 {
   public int label;
   public Object value;
   public int flags;
   public final CacheStore repository;

   public ReadContinuation(CacheStore repository, ah.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object r(Object result) {
      this.value = result;
      this.flags |= Integer.MIN_VALUE;
      // Sets the sign bit of flags before the call and passes null for both other arguments.
      return this.repository.pendingPage(null, null, this);
   }
}
