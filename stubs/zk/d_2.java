// Stand-in for an obfuscated copy of OkHttp's MediaType companion: h is get (throws on a bad type), s is parse (null on a bad type).
package zk;

import okhttp3.MediaType;

public final class d_2 {
    private d_2() {}

    public static y_2 h(String text) {
        return new y_2(MediaType.get(text));
    }

    public static y_2 s(String text) {
        MediaType type = MediaType.parse(text);
        return type == null ? null : new y_2(type);
    }
}
