// Stand-in for an obfuscated copy of Expo fetch's merged exceptions; kind 15: the request failed without a stored error.
package ti;

import expo.modules.kotlin.exception.CodedException;

public class b_2 extends CodedException {
    public final int kind;

    public b_2(int kind) {
        super("ERR_FETCH_FAILED", "Fetch request failed", null);
        this.kind = kind;
    }
}
