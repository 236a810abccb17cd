// Stand-in for an obfuscated copy of appcompat's MenuPresenter.Callback (c = onCloseMenu, j = onOpenSubMenu).
package p;

public interface x_2 {
    void c(l menu, boolean allMenusAreClosing);

    boolean j(l subMenu);
}
