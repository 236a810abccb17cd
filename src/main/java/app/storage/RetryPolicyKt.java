/*
 * Retry helpers that read a JSON policy object. computeBackoff turns an attempt count into a
 * delay, and isRetryableStatus decides from a status and the policy's statuses list whether to
 * retry.
 */
package app.storage;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

public abstract class RetryPolicyKt {
    public static final String decodedValue;

    static {
        byte[] bytes = Base64.decode("", 2);
        Charset charset = go.a_2.c;
        decodedValue = new String(bytes, charset);
    }

    /**
     * Returns the larger of fallbackDelay and min(maxSeconds, multiplier raised to a power derived
     * from attempts - 1, 0 and 20, times initialSeconds). Example: if that product is 80 and
     * maxSeconds is 60, the cap gives 60, and a fallbackDelay of 90 still wins.
     */
    public static final long computeBackoff(xo.k policy, int attempts, long fallbackDelay) {
        double maxSeconds = app.api.JsonUtils.getJsonLong(policy, "maxSeconds", 0L);
        double initialSeconds = app.api.JsonUtils.getJsonLong(policy, "initialSeconds", 0L);
        return Math.max(fallbackDelay, (long) Math.min(maxSeconds, Math.pow(app.api.JsonUtils.getJsonLong(policy, "multiplier", 0L), a.a_2.k(attempts - 1, 0, 20)) * initialSeconds));
    }

    /**
     * Status 0 and every status of 500 or more return true without reading the policy. Any other
     * status returns true only if a matching statuses entry exists, so 404 with an empty list
     * returns false.
     */
    public static final boolean isRetryableStatus(int status, xo.k policy) {
        if (status != 0 && status < 500) {
            List statuses = app.api.JsonUtils.getJsonArray("statuses", policy);
            if (statuses.isEmpty()) {
                return false;
            } else {
                Iterator iterator = statuses.iterator();

                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                } while (xo.l.f(xo.l.h((xo.k) iterator.next())) != status);

                return true;
            }
        } else {
            return true;
        }
    }
}
