// Stand-in for an obfuscated copy of expo-updates' RollBackToEmbeddedUpdateDirective (its commit time).
package app.updates.loader;

import java.util.Date;

public class RollbackDirective {
    public final Date commitTime;

    public RollbackDirective(Date commitTime) {
        this.commitTime = commitTime;
    }
}
