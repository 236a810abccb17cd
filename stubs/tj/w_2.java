// Stand-in for an obfuscated name R8 gave two classes: expo-updates' UpdatesConfiguration (the same as app.updates.tasks.UpdatesConfig) and kotlin-reflect's KotlinType (o constructor, k arguments, t unwrap).
package tj;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public class w_2 extends app.updates.tasks.UpdatesConfig {
    public w_2(Uri updateUrl, Map requestHeaders) {
        super(updateUrl, requestHeaders);
    }

    /** unwrap */
    public x0_2 t() {
        return (x0_2) this;
    }

    /** getConstructor */
    public x0_2.TypeConstructor o() {
        return t().o();
    }

    /** getArguments */
    public List<o0_2> k() {
        return t().k();
    }
}
