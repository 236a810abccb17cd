// Stand-in for an obfuscated copy of expo-updates' SelectionPolicy: V0 = shouldLoadNewUpdate, handed to the build's policy (TypeDispatcher tag 13).
package app.ui;

import org.json.JSONObject;

public class a1_2 {
    public final TypeDispatcher policy;

    public a1_2(TypeDispatcher policy) {
        this.policy = policy;
    }

    public boolean V0(xj.d_2 newUpdate, xj.d_2 launchedUpdate, JSONObject filters) {
        return policy.shouldLoadNewUpdate(newUpdate, launchedUpdate, filters);
    }
}
