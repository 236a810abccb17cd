// Stand-in for Expo's expo.modules.filesystem.legacy.DownloadOptionsLegacy record (options of a legacy download).
package expo.modules.filesystem.legacy;

import java.util.Map;

public class DownloadOptionsLegacy {
    public boolean md5;
    public Boolean cache;
    public Map<String, String> headers;
    public SessionType sessionType = SessionType.BACKGROUND;
}
