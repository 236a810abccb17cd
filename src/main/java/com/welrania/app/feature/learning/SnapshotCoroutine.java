/*
 * Holds continuation state for AppModule.snapshot. On resume it stores the result, sets label's
 * sign bit (the Kotlin marker for a resumed call) and re-enters snapshot with itself.
 */
package com.welrania.app.feature.learning;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapshotCoroutine extends ContinuationImpl {
   public Object result;
   public int label;
   public final AppModule module;

   public SnapshotCoroutine(AppModule module, Continuation completion) {
      super(completion);
      this.module = module;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.module.snapshot(this);
   }
}
