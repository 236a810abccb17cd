// Stand-in for react-native-screens' gamma StackScreenFragment: w0 is its StackScreen, T its fragment manager (mFragmentManager) while attached.
package com.swmansion.rnscreens.gamma.stack.screen;

import android.content.Context;

import androidx.fragment.app.Fragment;

import g1.u0_2;

public class StackScreenFragment extends Fragment {
    public final StackScreen w0;
    public u0_2 T;

    public StackScreenFragment(StackScreen screen) {
        this.w0 = screen;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        T = u0_2.of(getParentFragmentManager());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        T = null;
    }
}
