// Stand-in for a library callback that accepts one value (java.util.function.Consumer-like).
package callbacks;

public interface Callback {
    void accept(Object value);
}
