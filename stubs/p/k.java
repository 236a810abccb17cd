// Stand-in for an obfuscated copy of AppCompat's ActionMenuPresenter: C its menu, E its callback, Y the id of the open submenu's item.
package p;

public class k {
    public o.l C;
    public o.w_2 E;
    public int Y;

    public k(o.l menu) {
        this.C = menu;
    }
}
