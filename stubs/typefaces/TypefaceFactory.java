// Stand-in for androidx.core's TypefaceCompat implementation (k = createFromFontInfo).
package typefaces;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import fonts.FontQueryResult;

public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    /** createFromFontInfo */
    @SuppressWarnings("RestrictedApi")
    public Typeface k(Context context, FontQueryResult[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        // Passes a null cancellation signal, whereas TypefaceCompat's implementation takes its
        // caller's signal.
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
