// Stand-in for appcompat Toolbar's shrunk field names (j0 menu host helper, r0 menu-builder callback, u = showOverflowMenu, Q = mMenuHostHelper whose m_2 = its menu providers, S = mOnMenuItemClickListener): reads the real package-level fields.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuHostHelper;

public final class ToolbarFields {
    private ToolbarFields() {}

    public static MenuHostHelper menuHostHelper(Toolbar toolbar) {
        return toolbar.mMenuHostHelper;
    }

    public static MenuBuilder.Callback menuBuilderCallback(Toolbar toolbar) {
        return toolbar.mMenuBuilderCallback;
    }

    /** showOverflowMenu */
    public static boolean u(Toolbar toolbar) {
        return toolbar.showOverflowMenu();
    }

    /** mMenuHostHelper, as the shrunk build reads it: m_2 = its menu providers, each as an f1.j0_2. */
    public static final class MenuHost {
        public final java.util.concurrent.CopyOnWriteArrayList<f1.j0_2> m_2 = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    public static MenuHost Q(Toolbar toolbar) {
        MenuHost host = new MenuHost();
        try {
            java.lang.reflect.Field field = MenuHostHelper.class.getDeclaredField("mMenuProviders");
            field.setAccessible(true);
            for (Object provider : (java.util.List<?>) field.get(toolbar.mMenuHostHelper)) {
                host.m_2.add(new f1.j0_2((androidx.core.view.MenuProvider) provider));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return host;
    }

    /** mOnMenuItemClickListener, as the shrunk q.l3_2. */
    public static q.l3_2 S(Toolbar toolbar) {
        Toolbar.OnMenuItemClickListener real = toolbar.mOnMenuItemClickListener;
        return real == null ? null : real::onMenuItemClick;
    }
}
