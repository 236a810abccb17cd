// Stand-in for appcompat ActionMenuView's shrunk field names (F = mMenuBuilderCallback as an app.delegate.j_2, K = mOnMenuItemClickListener as the owning Toolbar's listener pj.l): reads the real package-level fields.
package androidx.appcompat.widget;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.appcompat.view.menu.MenuBuilder;

public final class ActionMenuViewFields {
    private ActionMenuViewFields() {}

    /** mMenuBuilderCallback: onMenuItemSelected (m) and onMenuModeChange (C) hand on to the real callback. */
    public static app.delegate.j_2 F(ActionMenuView view) {
        final MenuBuilder.Callback real = view.mMenuBuilderCallback;
        if (real == null) {
            return null;
        }
        return new app.delegate.j_2() {
            @Override
            public boolean m(app.delegate.l menu, MenuItem item) {
                return real.onMenuItemSelected(menu, item);
            }

            @Override
            public void C(app.delegate.l menu) {
                real.onMenuModeChange(menu);
            }
        };
    }

    /** mOnMenuItemClickListener: when it is its Toolbar's own menu-view listener, that listener as pj.l (k = the Toolbar). */
    public static q.m K(ActionMenuView view) {
        ActionMenuView.OnMenuItemClickListener real = view.mOnMenuItemClickListener;
        if (real == null) {
            return null;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof Toolbar) {
            try {
                java.lang.reflect.Field field = Toolbar.class.getDeclaredField("mMenuViewItemClickListener");
                field.setAccessible(true);
                if (field.get(parent) == real) {
                    return new pj.l((Toolbar) parent);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return new q.m() {};
    }
}
