// Stand-in for an obfuscated copy of expo-file-system's FileSystemModule (translateHeaders: OkHttp headers to a Bundle, repeated names joined with ", ").
package zh;

import android.os.Bundle;

public class ResultHolder {
    public static Bundle toBundle(ResultHolder module, okhttp3.Headers headers) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            if (bundle.containsKey(name)) {
                bundle.putString(name, bundle.getString(name) + ", " + headers.value(i));
            } else {
                bundle.putString(name, headers.value(i));
            }
        }
        return bundle;
    }
}
