// Stand-in for react-native-screens' ScreenFragment: the fragment of one Screen (b0 is getScreen).
package com.swmansion.rnscreens;

import androidx.fragment.app.Fragment;

public class ScreenFragment extends Fragment implements xf.b0_2 {
    public Screen screen;

    public ScreenFragment() {
    }

    public ScreenFragment(Screen screen) {
        this.screen = screen;
    }

    public final Screen b0() {
        Screen current = screen;
        if (current == null) {
            throw new IllegalStateException("Screen is not set");
        }
        return current;
    }
}
