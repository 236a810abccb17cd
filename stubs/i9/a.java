// Stand-in for an obfuscated copy of Bolts' Continuation: then runs after a task completes.
package i9;

public interface a<T, R> {
    R then(Task<T> task) throws Exception;
}
