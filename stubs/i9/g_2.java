// Stand-in for an obfuscated copy of Bolts' Task (the other build's name): the task a TaskCompletionSource completes (i = trySetCancelled).
package i9;

public class g_2 extends Task<Object> {
    public boolean i() {
        return trySetCancelled();
    }
}
