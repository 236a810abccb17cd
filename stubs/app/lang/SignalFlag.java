// Stand-in for a lock-guarded once-only flag: set when the waited-for signal was given.
package app.lang;

public class SignalFlag {
    public boolean done;
}
