/*
 * Wraps a statement job: acquire, let the subclass bind in doExecute, call a() on the statement,
 * then release in finally even if either step throws.
 */
package app.tasks;

public abstract class LockedTask extends SharedStatement {
  public abstract void doExecute(k4.i_2 statement, Object changeNotifier);
  
  public void execute(Object changeNotifier) {
    k4.i_2 statement = acquire();
    
    try {
      doExecute(statement, changeNotifier);
      statement.a();
    } finally {
      release(statement);
    }
  }
  
  public LockedTask(Database database) {
    super(database);
  }
}
