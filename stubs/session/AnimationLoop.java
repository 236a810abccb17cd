// Stand-in for a library owner that posts source runnables through a QueueHost.
package session;

public interface AnimationLoop {
}
