// Stand-in for the scrim view behind a bottom sheet, faded while the sheet slides.
package widget;

import android.content.Context;
import android.view.View;

public class AlphaView extends View {
    public AlphaView(Context context) {
        super(context);
    }
}
