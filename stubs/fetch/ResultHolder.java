// Stand-in for the fetch module's request record: turns response headers into a Bundle (repeated names joined with ", ").
package fetch;

import android.os.Bundle;

import http.Headers;

public class ResultHolder {
    public static Bundle headersToBundle(ResultHolder request, Headers headers) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            String value = headers.headers.value(i);
            String previous = bundle.getString(name);
            bundle.putString(name, previous == null ? value : previous + ", " + value);
        }
        return bundle;
    }
}
