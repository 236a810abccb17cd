/*
 * Saves a resumed result and calls CacheStore.storeEntry again, with this object as its last
 * argument.
 */
package app.storage;

public final class WriteContinuation extends ah.c_2 {
   public StoredRecord entry;
   public Object value;
   public int flags;
   public final CacheStore repository;

   public WriteContinuation(CacheStore repository, ah.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object r(Object result) {
      this.value = result;
      this.flags |= Integer.MIN_VALUE;
      // Sets the sign bit of flags before the call and passes null for all six other arguments.
      return this.repository.storeEntry(null, null, null, null, null, null, this);
   }
}
