// Stand-in for AndroidX's FragmentActivity under an invented name (fragment manager and back dispatcher under short names).
package compat;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class BaseActivity extends FragmentActivity {
    public final FragmentManager supportFragments() {
        return getSupportFragmentManager();
    }

    public final OnBackPressedDispatcher backDispatcher() {
        return getOnBackPressedDispatcher();
    }
}
