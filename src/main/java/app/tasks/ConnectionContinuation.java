/*
 * Holds a suspended refresh's locals (table names, current table, cached job, retry and index
 * counters) between resumptions; r stores the resumed value, sets the sign bit of stateFlags and
 * re-enters InvalidationTracker.refreshInternal with itself as the last argument.
 */
package app.tasks;

public final class ConnectionContinuation extends ah.c_2 {
  public String[] tableNames;
  public String tableName;
  public LogManager cachedJob;
  public int retryCount;
  public int tableIndex;
  public final InvalidationTracker owner;
  public int stateFlags;
  public Object value;
  public int stepCount;

  public ConnectionContinuation(InvalidationTracker owner, ah.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object r(Object obj) {
    this.value = obj;
    this.stateFlags |= Integer.MIN_VALUE;
    return InvalidationTracker.refreshInternal(this.owner, null, 0, this);
  }
}
