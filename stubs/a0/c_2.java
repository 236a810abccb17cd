// Stand-in for an obfuscated copy of AndroidX ContextCompat: q is registerReceiver with export flags.
package a0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class c_2 {
    private c_2() {}

    public static Intent q(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return ContextCompat.registerReceiver(context, receiver, filter, flags);
    }
}
