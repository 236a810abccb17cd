/*
 * Saves a resumed result and calls CacheStore.queryEntries again, with this object as its last
 * argument.
 */
package app.storage;

public final class RepositoryContinuation0 extends ah.c_2 {
   public Object value;
   public int label;
   public final CacheStore repository;

   public RepositoryContinuation0(CacheStore repository, ah.c_2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object r(Object result) {
      this.value = result;
      this.label |= Integer.MIN_VALUE;
      // Sets the sign bit of label before the call and passes null for all three other arguments.
      return this.repository.queryEntries(null, null, null, this);
   }
}
