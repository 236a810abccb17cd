// Stand-in for expo-file-system's upload result record (Expo, no registry serves it): body, status and first header values.
package expo.modules.filesystem;

import java.util.Map;

public class UploadTaskResult {
    public String body;
    public int status;
    public Map<String, String> headers;
}
