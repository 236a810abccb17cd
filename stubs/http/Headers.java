// Stand-in for OkHttp's Headers under a recovered name: wraps the real okhttp3.Headers (checkName / checkValue are its header checks).
package http;

public class Headers extends HeaderList {
    public Headers(okhttp3.Headers headers) {
        super(headers);
    }

    public static void checkName(String name) {
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < '\u0021' || c > '\u007e') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    /**
     * Unlike this stub, OkHttp leaves the value out of this message for sensitive headers such as
     * Authorization.
     */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < '\u0020' || c > '\u007e')) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }
}
