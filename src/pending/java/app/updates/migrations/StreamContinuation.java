/*
 * Holds the saved block, mutex, integer, result and resume state for a suspended
 * StreamRepository.resume call; on resume it records the result, sets the state's top bit and
 * calls resume again with a null first argument and this frame.
 */
package app.updates.migrations;

import app.dispatch2.StreamRepository;

import continuation.ContinuationBase;
import continuation.SuspendBlock;

import sync.Mutex;

/**
 * Continuation frame for {@link StreamRepository#resume}.
 */
public final class StreamContinuation extends ContinuationBase {
  public SuspendBlock savedBlock;
  public Mutex savedMutex;
  public int savedValue;
  public Object result;
  public int state;
  public final StreamRepository owner;

  public StreamContinuation(StreamRepository owner, ContinuationBase completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return owner.resume(null, this);
  }

}
