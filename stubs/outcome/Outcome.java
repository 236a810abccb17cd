// Stand-in for an obfuscated activity result: a result code and its data.
package outcome;

import android.content.Intent;

public class Outcome {
    public final int resultCode;
    public final Intent data;

    public Outcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
