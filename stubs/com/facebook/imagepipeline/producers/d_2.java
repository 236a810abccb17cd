// Stand-in for an obfuscated copy of Fresco's ProducerContext as the network fetcher reads it: a = the image request, whose b is the source URI.
package com.facebook.imagepipeline.producers;

import android.net.Uri;

public class d_2 {
    /** The image request as the fetcher reads it: b = source URI. */
    public static final class Request {
        public final Uri b;

        public Request(Uri sourceUri) {
            this.b = sourceUri;
        }
    }

    public final Request a;

    public d_2(Request request) {
        this.a = request;
    }
}
