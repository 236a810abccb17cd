/*
 * Abstract base for a failure value that exposes its underlying exception.
 */
package app.failure;

public abstract class Failure {
    public abstract Throwable getException();
}
