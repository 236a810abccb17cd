// Stand-in for an obfuscated copy of Kotlin's Random.Default (k), whose a() is the platform java.util.Random behind it.
package nh;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class d_2 {
    public static final d_2 k = new d_2();

    private d_2() {}

    /** the platform random source */
    public Random a() {
        return ThreadLocalRandom.current();
    }
}
