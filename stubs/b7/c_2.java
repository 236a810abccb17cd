// Stand-in for an obfuscated copy of kotlin-reflect's LockBasedStorageManager.RecursionDetectedResult (C = the value, y = fall through to computing).
package b7;

public final class c_2 {
    public final Object C;
    public final boolean y;

    public c_2(Object value, boolean fallThrough) {
        this.C = value;
        this.y = fallThrough;
    }
}
