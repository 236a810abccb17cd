// Stand-in for an obfuscated copy of bolts' Task (React Native's task type): a result or an error once complete.
package ta;

public class g_2 {
    private final Object result;
    private final Exception error;

    public g_2(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    /** getResult */
    public Object d() {
        return result;
    }

    /** getError */
    public Exception e() {
        return error;
    }

    /** isFaulted */
    public boolean f() {
        return error != null;
    }
}
