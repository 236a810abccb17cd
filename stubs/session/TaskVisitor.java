// Stand-in for Media3 ListenerSet's Event: invoked on each live listener holder.
package session;

public interface TaskVisitor {
    void visit(TaskEntry entry);
}
