// Stand-in for an obfuscated copy of WorkManager's NetworkRequestCompat (the platform NetworkRequest a constraint may carry, or null).
package r5;

public final class f_2 {
    public final Object networkRequest;

    public f_2(Object networkRequest) {
        this.networkRequest = networkRequest;
    }
}
