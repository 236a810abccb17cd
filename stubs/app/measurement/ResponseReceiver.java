// Stand-in for an obfuscated copy of Firebase measurement's upload response handler (gets what a network request ended with).
package app.measurement;

import java.util.Map;

public interface ResponseReceiver {
    void onResponse(String packageName, int status, Throwable error, byte[] body, Map headers);
}
