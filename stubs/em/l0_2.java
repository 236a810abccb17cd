// Stand-in for an obfuscated copy of OkHttp's RequestBody (the other build's name), on zk.h0_2.
package em;

import okhttp3.RequestBody;

public class l0_2 extends zk.h0_2 {
    public l0_2(RequestBody real) {
        super(real);
    }
}
