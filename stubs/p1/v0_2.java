// Stand-in for an obfuscated copy of Media3's Player.Events: the events of one onEvents call, over their flag set.
package p1;

import android.util.SparseBooleanArray;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;

public final class v0_2 {
    public final Player.Events events;
    public final p_2 flags;

    public v0_2(Player.Events events) {
        this.events = events;
        SparseBooleanArray set = new SparseBooleanArray();
        for (int i = 0; i < events.size(); i++) {
            set.append(events.get(i), true);
        }
        this.flags = new p_2(set);
    }

    public v0_2(p_2 flags) {
        FlagSet.Builder builder = new FlagSet.Builder();
        SparseBooleanArray set = flags.flags;
        for (int i = 0; i < set.size(); i++) {
            if (set.valueAt(i)) builder.add(set.keyAt(i));
        }
        this.events = new Player.Events(builder.build());
        this.flags = flags;
    }

    public boolean contains(int event) {
        return flags.flags.get(event);
    }
}
