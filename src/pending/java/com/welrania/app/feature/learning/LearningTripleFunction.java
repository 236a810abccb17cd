/*
 * Implements a three-argument function whose branch is chosen by kind, acting on target: kind 0
 * forwards a string and two longs to AppModule, kind 1 passes the first argument as an error to a
 * DispatchFunction, kind 2 clears a lock's owner and unlocks it, and any other kind releases a
 * permit. Kinds other than 0 read at most the first argument.
 */
package com.welrania.app.feature.learning;

import app.tasks.DispatchFunction;

import base.VoidResult;

import functions.TriFunction;

import sync.LockWaiter;
import sync.OwnedLock;
import sync.Permits;

// Three-argument callback whose behaviour is selected by kind
public final class LearningTripleFunction implements TriFunction {
  public final int kind;
  public final Object target;

  public LearningTripleFunction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object apply(Object first, Object second, Object third) {
    switch (kind) {
      case 0:
        return AppModule.handleStringWithLongs((AppModule) this.target, (String) first, (Long) second, (Long) third);
      case 1:
        {
          DispatchFunction function = (DispatchFunction) this.target;
          Throwable e = (Throwable) first;
          function.handleError(e);
          return VoidResult.INSTANCE;
        }
      case 2:
        {
          OwnedLock lock = (OwnedLock) this.target;
          // The owner is cleared before unlock is called.
          OwnedLock.ownerUpdater.set(lock, null);
          lock.unlock(null);
          return VoidResult.INSTANCE;
        }
      default:
        {
          Permits permits = (Permits) this.target;
          permits.release();
          return VoidResult.INSTANCE;
        }
    }
  }

  /**
   * Builds the kind 2 callback bound to lock.
   */
  public LearningTripleFunction(OwnedLock lock, LockWaiter waiter) {
    kind = 2;
    this.target = lock;
  }
}
