// Stand-in for an obfuscated copy of WorkManager's Data; data is the real value.
package h5;

import androidx.work.Data;

public final class h_2 {
    public final Data data;

    public h_2(Data data) {
        this.data = data;
    }
}
