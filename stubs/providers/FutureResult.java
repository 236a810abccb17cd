// Stand-in for Firebase components' Provider: yields an instance on demand.
package providers;

public interface FutureResult {
    Object get();
}
