// Stand-in for EmojiCompat's DefaultEmojiCompatConfig.create: the real default config, or null when no font provider exists.
package app.emojiconfig;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import app.recorder.CompleteDownloadContinuation;

public final class ResultKt {
    private ResultKt() {}

    public static CompleteDownloadContinuation create(Context context) {
        FontRequestEmojiCompatConfig real = DefaultEmojiCompatConfig.create(context);
        return real == null ? null : new CompleteDownloadContinuation(real);
    }
}
