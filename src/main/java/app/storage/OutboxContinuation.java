/*
 * Saves a resumed result and calls CacheStore.resolvePolicy again, with this object as its last
 * argument.
 */
package app.storage;

public final class OutboxContinuation extends ah.c_2 {
   public PendingOperation entity;
   public Object value;
   public int flags;
   public final CacheStore repository;

   public OutboxContinuation(CacheStore repository, ah.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object r(Object result) {
      this.value = result;
      this.flags |= Integer.MIN_VALUE;
      // Sets the sign bit of flags before the call and passes null as the first argument.
      return this.repository.resolvePolicy(null, this);
   }
}
