// Stand-in for React Native's Promise as a module method receives it (host): resolve hands the value back to JS.
package promises;

public interface PendingPromise {
    void resolve(Object value);
}
