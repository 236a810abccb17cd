// Stand-in for an obfuscated copy of expo-updates' RollBackToEmbeddedUpdateDirective: its commit time.
package app.updates.loader;

import java.util.Date;

public class v0_2 extends a6.a_2 {
    public final Date commitTime;

    public v0_2(Date commitTime) {
        this.commitTime = commitTime;
    }
}
