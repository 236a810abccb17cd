// Stand-in for the success half of Guava's FutureCallback (onSuccess) under a recovered name.
package concurrent;

public interface ResultCallback {
    void bindItem(Object result);
}
