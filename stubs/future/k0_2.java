// Stand-in for an obfuscated copy of Guava's FutureCallback (onResult = onSuccess): usable as the real one.
package future;

import com.google.common.util.concurrent.FutureCallback;

public interface k0_2 extends FutureCallback<Object> {
    void onResult(Object result);

    @Override
    void onFailure(Throwable error);

    @Override
    default void onSuccess(Object result) {
        onResult(result);
    }
}
