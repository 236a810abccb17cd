// Stand-in for an obfuscated player view host: its controls view (redrawn on invalidate).
package ui;

import android.view.View;

public class PlayerHost {
    public final View controller;

    public PlayerHost(View controller) {
        this.controller = controller;
    }
}
