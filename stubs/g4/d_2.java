// Stand-in for an obfuscated copy of AndroidX savedstate's SavedStateRegistry.SavedStateProvider: a saves the provider's state.
package g4;

import android.os.Bundle;

public interface d_2 {
    Bundle a();
}
