// Stand-in for an obfuscated copy of Media3's LoadEventInfo: a is the id source for new loads.
package d2;

import java.util.concurrent.atomic.AtomicLong;

public final class u_2 {
    public static final AtomicLong a = new AtomicLong();

    private u_2() {}
}
