/*
 * Resumes Owner's suspending step: invokeSuspend records the incoming value in result and
 * re-enters Owner.suspendStep with this object, which also carries the label and stateHolder
 * fields between resumptions.
 */
package app.tasks;

import coroutine.ContinuationBase;
import app.dispatch2.ComponentHolder;

public final class ResultContinuation extends ContinuationBase {
  public final Owner owner;
  public ComponentHolder stateHolder;
  public Object result;
  public int label;

  public ResultContinuation(Owner stateMachine, ContinuationBase completion) {
    super(completion);
    this.owner = stateMachine;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Flags the continuation as resumed before re-entering the owner's state machine.
    this.label |= Integer.MIN_VALUE;
    return Owner.suspendStep(this.owner, this);
  }
}
