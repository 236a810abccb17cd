// Stand-in for an obfuscated copy of Guava's SettableFuture (k = set, l = setException), over the real AbstractFuture.
package xb;

import com.google.common.util.concurrent.AbstractFuture;

public final class d0_2 extends AbstractFuture<Object> {
    public boolean k(Object value) {
        return set(value);
    }

    public boolean l(Throwable throwable) {
        return setException(throwable);
    }
}
