// Stand-in for an obfuscated copy of expo-updates' UpdateEntity (the second build's name): id, commit time, manifest, and the URL and headers it was fetched with.
package xj;

import android.net.Uri;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class UpdateEntity {
    public final UUID id;
    public final Date commitTime;
    public final JSONObject manifest;
    public Uri url;
    public Map headers;

    public UpdateEntity(UUID id, Date commitTime, JSONObject manifest) {
        this.id = id;
        this.commitTime = commitTime;
        this.manifest = manifest;
    }
}
