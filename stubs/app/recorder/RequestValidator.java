// Stand-in for EmojiCompat's EmojiCompatInitializer.BackgroundDefaultLoader: the context the default config is built from.
package app.recorder;

import android.content.Context;

public class RequestValidator {
    public final Context context;

    public RequestValidator(Context context) {
        this.context = context.getApplicationContext();
    }
}
