// Stand-in for an obfuscated copy of expo-updates' UpdateEntity (this build's name for the second build's UpdateEntity, which it extends).
package xj;

import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public class d_2 extends UpdateEntity {
    public d_2(UUID id) {
        super(id, null, null);
    }

    public d_2(UUID id, Date commitTime, JSONObject manifest) {
        super(id, commitTime, manifest);
    }

    @Override
    public String toString() {
        return "UpdateEntity(id=" + id + ")";
    }
}
