// Stand-in for a library completion value handed to a deferred.
package app.completion;

public class Completion {
    public final Object value;

    public Completion(Object value) {
        this.value = value;
    }
}
