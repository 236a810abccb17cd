// Stand-in for androidx.fragment's SpecialEffectsController.Operation.State.applyState: puts a fragment view in its final state.
package app.support;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.group.ViewHolderEntry;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Unlike androidx.fragment, which logs removals and re-adds under FragmentManager verbose
     * logging, this stub logs nothing.
     */
    public static void apply(ViewHolderEntry.State state, View view, ViewGroup container) {
        switch (state) {
            case REMOVED: {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                break;
            }
            case VISIBLE:
                if (view.getParent() == null) {
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                break;
            case GONE:
                view.setVisibility(View.GONE);
                break;
            case INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
