// Stand-in for an obfuscated copy of appcompat's Toolbar.OnMenuItemClickListener: the real interface.
package q;

import androidx.appcompat.widget.Toolbar;

public interface l3_2 extends Toolbar.OnMenuItemClickListener {
}
