// Stand-in for a library scroll state as its container's teardown reads it: the active scroller and its listener.
package app.dispatch2;

public class ScrollState {
    public Object scroller;
    public Object listener;
}
