// Stand-in for an obfuscated copy of Fresco's CloseableImage.
package d7;

import java.io.Closeable;

public interface b_2 extends Closeable {
    @Override
    void close();
}
