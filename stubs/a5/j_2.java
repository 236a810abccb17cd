// Stand-in for two obfuscated classes under one name: kotlin.jvm.functions.Function0 (a no-argument action, subclassed) and WorkManager's StartStopToken (a = the work's WorkGenerationalId).
package a5;

import kotlin.jvm.functions.Function0;

public class j_2 implements Function0 {
    /** The StartStopToken's id; null for an action. */
    public final i5.k_2 a;

    public j_2(i5.k_2 id) {
        this.a = id;
    }

    protected j_2() {
        this.a = null;
    }

    /** An action overrides this; a token is no action. */
    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("StartStopToken " + a + " is not an action");
    }
}
