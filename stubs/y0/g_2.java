// Stand-in for an obfuscated copy of DrawerLayout (k = isDrawerView, f = getDrawerLockMode, b = closeDrawer): the real one.
package y0;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class g_2 extends DrawerLayout {
    public g_2(Context context) {
        super(context);
    }

    /** A child whose absolute gravity is LEFT or RIGHT is a drawer. */
    public static boolean k(View child) {
        int gravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
        int absolute = Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection());
        return (absolute & Gravity.LEFT) != 0 || (absolute & Gravity.RIGHT) != 0;
    }

    public int f(View drawer) {
        return getDrawerLockMode(drawer);
    }

    public void b(View drawer) {
        closeDrawer(drawer);
    }
}
