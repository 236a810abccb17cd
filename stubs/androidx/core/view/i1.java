// Stand-in for an obfuscated merged Runnable; kind 1 is appcompat CascadingMenuPopup's hover runnable: close the next cascaded menu, then open the hovered item's submenu.
package androidx.core.view;

public final class i1 implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public i1(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new UnsupportedOperationException("runnable kind " + kind);
        }
        p.f_2 popup = (p.f_2) ((app.dispatch.DelegateHolder) owner).target;
        p.e_2 nextInfo = (p.e_2) first;
        p.o_2 item = (p.o_2) second;
        p.l menu = (p.l) third;
        if (nextInfo != null) {
            popup.shouldCloseImmediately = true;
            nextInfo.b.c(false);
            popup.shouldCloseImmediately = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // FLAG_PERFORM_NO_CLOSE
            menu.q(item.real, 4);
        }
    }
}
