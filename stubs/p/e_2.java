// Stand-in for an obfuscated copy of appcompat's CascadingMenuPopup.CascadingMenuInfo (b = the menu shown).
package p;

public class e_2 {
    public final l b;
    public final int position;

    public e_2(l menu, int position) {
        this.b = menu;
        this.position = position;
    }
}
