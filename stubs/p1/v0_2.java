// Stand-in for an obfuscated copy of Media3's Player.Events: the flags of the events that happened (a FlagSet, p_2); a() tests one.
package p1;

import android.util.SparseBooleanArray;

import androidx.media3.common.Player;

public final class v0_2 {
    public final p_2 a;

    public v0_2(p_2 flags) {
        this.a = flags;
    }

    /** The same set of events as a real Events object. */
    public static v0_2 of(Player.Events events) {
        SparseBooleanArray flags = new SparseBooleanArray();
        for (int i = 0; i < events.size(); i++) {
            flags.append(events.get(i), true);
        }
        return new v0_2(new p_2(flags));
    }

    /** contains(event) */
    public boolean a(int event) {
        return a.flags.get(event);
    }
}
