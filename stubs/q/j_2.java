// Stand-in for an obfuscated copy of appcompat's ActionMenuPresenter (m = mMenu, o = mCallback, I = mOpenSubMenuId).
package q;

public class j_2 {
    public p.l m;
    public p.x_2 o;
    public int I;
}
