// Stand-in for an obfuscated copy of EmojiCompat's EmojiEditableFactory: a the init lock, b the shared factory, c DynamicLayout's ChangeWatcher class when present; editables it makes keep emoji spans across edits.
package c1;

import android.text.Editable;
import android.text.SpannableStringBuilder;

public class a extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile a b;
    public static Class<?> c;

    @Override
    public Editable newEditable(CharSequence source) {
        return new SpannableStringBuilder(source);
    }
}
