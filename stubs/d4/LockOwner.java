// Stand-in for an obfuscated library class that only hands itself to TypeDispatcher tag 9's acquire/release counter (identity unknown; the counter never reads it).
package d4;

public class LockOwner {
    public LockOwner() {
    }
}
