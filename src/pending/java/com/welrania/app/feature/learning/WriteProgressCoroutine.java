/*
 * Holds continuation state for PlayerModule.writeProgress, with a Session slot and the last
 * result. On resume it sets label's sign bit (the Kotlin marker for a resumed call) and re-enters
 * writeProgress with null and zero arguments and itself.
 */
package com.welrania.app.feature.learning;

import app.storage.Session;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteProgressCoroutine extends ContinuationImpl {
   public Session session;
   public Object result;
   public int label;
   public final PlayerModule module;

   public WriteProgressCoroutine(PlayerModule module, Continuation completion) {
      super(completion);
      this.module = module;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.module.writeProgress(null, null, 0L, 0L, 0L, this);
   }
}
