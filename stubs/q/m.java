// Stand-in for an obfuscated copy of appcompat's ActionMenuView.OnMenuItemClickListener, as the shrunk ActionMenuView holds it.
package q;

public interface m {
}
