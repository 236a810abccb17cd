// Stand-in for an obfuscated copy of Firebase measurement's network request callback: told how a request ended (status, error, body, headers).
package app.measurement;

import java.util.Map;

public interface CounterSource {
    void onRequestFinished(String packageName, int status, Throwable error, byte[] body, Map headers);
}
