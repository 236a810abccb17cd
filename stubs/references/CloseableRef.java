// Stand-in for Fresco's CloseableReference as the job scheduler reads it: valid until closed.
package references;

import java.io.Closeable;

public abstract class CloseableRef implements Closeable {
    public abstract boolean isOpen();

    @Override
    public abstract void close();

    public static boolean isValid(CloseableRef ref) {
        return ref != null && ref.isOpen();
    }

    public static void closeSafely(CloseableRef ref) {
        if (ref != null) {
            ref.close();
        }
    }
}
