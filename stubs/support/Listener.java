// Stand-in for the failure half of Guava's FutureCallback as Media3's notification provider uses it for a custom command.
package support;

public interface Listener {
    void onCommandError(Throwable error);
}
