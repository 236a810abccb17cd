/*
 * Exposes one static CacheOperationLambda instance for other code to share.
 */
package app.shared;

import cache.CacheOperationLambda;

public abstract class SharedHolder {

  /**
   * Created once at class initialization; final, so never reassigned.
   */
  public static final CacheOperationLambda shared = new CacheOperationLambda();

}
