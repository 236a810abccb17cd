// Stand-in for an obfuscated copy of expo-updates' UpdateEntity.
package xj;

import java.util.UUID;

public class d_2 {
    public final UUID id;

    public d_2(UUID id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "UpdateEntity(id=" + id + ")";
    }
}
