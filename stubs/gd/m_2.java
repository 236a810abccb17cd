// Stand-in for an obfuscated copy of Material's MaterialToolbar (extends AppCompat's real Toolbar).
package gd;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

public class m_2 extends Toolbar {
    public m_2(Context context) {
        super(context);
    }
}
