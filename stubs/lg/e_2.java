// Stand-in for an obfuscated font-retrieved callback (h gets the loaded typeface); in the other build the same name is react-native-screens' toolbar listener, which callers cast to app.measurement.DispatchAdapter.
package lg;

import android.graphics.Typeface;

public interface e_2 {
    void h(Typeface typeface);
}
