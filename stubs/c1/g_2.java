// Stand-in for an obfuscated copy of emoji2's EmojiTextViewHelper, over the real one.
package c1;

import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class g_2 {
    public final EmojiTextViewHelper real;

    public g_2(TextView textView) {
        this.real = new EmojiTextViewHelper(textView);
    }
}
