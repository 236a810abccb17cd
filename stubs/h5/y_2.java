// Stand-in for an obfuscated copy of WorkManager's Data.Builder (b = put, a = build); wraps the real builder.
package h5;

import androidx.work.Data;

public final class y_2 {
    public final Data.Builder builder = new Data.Builder();

    public y_2 b(String key, Object value) {
        builder.put(key, value);
        return this;
    }

    public h_2 a() {
        return new h_2(builder.build());
    }
}
