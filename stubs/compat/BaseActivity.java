// Stand-in for React Native's ReactActivity (an AppCompatActivity) under an invented name (fragment manager and back dispatcher under short names); as MainActivity's base it is also the activity-result host app.activity.HostActivity.
package compat;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

public class BaseActivity extends app.activity.HostActivity {
    public final FragmentManager supportFragments() {
        return getSupportFragmentManager();
    }

    public final OnBackPressedDispatcher backDispatcher() {
        return getOnBackPressedDispatcher();
    }
}
