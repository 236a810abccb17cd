// Stand-in for expo-fetch's NativeRequest (a host here): C is its response (C.H the error the request ended with).
package expo.modules.fetch;

public class NativeRequest {
    public final Response C = new Response();

    /** NativeResponse: H is the error it ended with, if any. */
    public static final class Response {
        public volatile Exception H;
    }
}
