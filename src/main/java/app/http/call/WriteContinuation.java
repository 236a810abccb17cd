/*
 * Holds the resume result and state for a suspended RecordingUpload.finishUpload call; on resume
 * it stores the result, sets the state's top bit and re-enters finishUpload with this frame.
 */
package app.http.call;

import continuation.ContinuationBase;

/**
 * Continuation frame for {@link RecordingUpload#finishUpload}.
 */
public final class WriteContinuation extends ContinuationBase {
  public Object result;
  public int state;

  public final RecordingUpload session;

  public WriteContinuation(RecordingUpload session, ContinuationBase completion) {
    super(completion);
    this.session = session;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return session.finishUpload(0, this);
  }
}
