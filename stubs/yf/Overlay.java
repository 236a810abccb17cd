// Stand-in for a Material component's overlay holder whose view fades with an animator.
package yf;

import android.view.View;

public class Overlay {
    public final View view;

    public Overlay(View view) {
        this.view = view;
    }
}
