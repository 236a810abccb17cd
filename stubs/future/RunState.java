// Stand-in for an obfuscated copy of Guava ExecutionSequencer's RunningState.
package future;

public enum RunState {
    NOT_RUN,
    CANCELLED,
    STARTED
}
