// Stand-in for an obfuscated holder of the app's one React host.
package fq;

import com.facebook.react.ReactHost;

public final class b_2 {
    public static ReactHost a;

    private b_2() {
    }
}
