// Stand-in for react-native-screens' fragment factory, set before the activity restores its fragments (the screens are a host here; fragments are made as by default).
package screens;

import androidx.fragment.app.FragmentFactory;

public class ScreenFragmentFactory extends FragmentFactory {
}
