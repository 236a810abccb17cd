// Stand-in for an obfuscated activity-result request: the key its result is delivered under.
package outcome;

import java.io.Serializable;

public class OutcomeRequest implements Serializable {
    public final String requestKey;

    public OutcomeRequest(String requestKey) {
        this.requestKey = requestKey;
    }
}
