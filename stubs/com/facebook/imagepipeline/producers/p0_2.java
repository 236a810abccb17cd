// Stand-in for an obfuscated copy of Fresco's NetworkFetcher.Callback: c = onResponse(stream, length), b = onFailure.
package com.facebook.imagepipeline.producers;

import java.io.IOException;
import java.io.InputStream;

public interface p0_2 {
    void c(InputStream response, int responseLength) throws IOException;

    void b(Throwable error);
}
