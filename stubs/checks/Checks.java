// Stand-in for Play services' Preconditions (Google Play services host): checkNotEmpty.
package checks;

import android.text.TextUtils;

public final class Checks {
    private Checks() {}

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
