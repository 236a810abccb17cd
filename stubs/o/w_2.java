// Stand-in for an obfuscated copy of AppCompat's MenuPresenter.Callback: d is onCloseMenu, B is onOpenSubMenu.
package o;

public interface w_2 {
    void d(l menu, boolean allMenusAreClosing);

    boolean B(l subMenu);
}
