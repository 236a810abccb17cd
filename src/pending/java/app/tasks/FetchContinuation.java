/*
 * Keeps the pending i5.e_2 request across a suspension; r saves the resumed value, sets the sign
 * bit of stateFlags and calls owner.fetchInternal again with itself.
 */
package app.tasks;

public final class FetchContinuation extends ah.c_2 {
  public i5.e_2 request;
  public final InvalidationTracker owner;
  public int stateFlags;
  public Object value;

  public FetchContinuation(InvalidationTracker owner, ah.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object r(Object obj) {
    this.value = obj;
    this.stateFlags |= Integer.MIN_VALUE;
    return this.owner.fetchInternal(this);
  }
}
