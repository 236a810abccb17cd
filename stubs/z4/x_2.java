// Stand-in for an obfuscated copy of WorkManager's Data.Builder: b puts a value, a builds the real Data.
package z4;

import androidx.work.Data;

public final class x_2 {
    private final Data.Builder builder = new Data.Builder();

    public x_2() {
    }

    public x_2 b(String key, Object value) {
        builder.put(key, value);
        return this;
    }

    public Data a() {
        return builder.build();
    }
}
