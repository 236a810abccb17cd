// Stand-in for an obfuscated lambda of React Native's SwipeRefreshLayoutManager: the refresh listener (y context, C view).
package app.dispatch;

import com.facebook.react.uimanager.m0_2;
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager;

public final class d_2 implements s4.j_2 {
    public final Object y;
    public final Object C;

    public d_2(m0_2 context, nb.a_2 view) {
        this.y = context;
        this.C = view;
    }

    @Override
    public void a() {
        SwipeRefreshLayoutManager.a((m0_2) y, (nb.a_2) C);
    }
}
