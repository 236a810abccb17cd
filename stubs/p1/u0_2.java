// Stand-in for an obfuscated copy of Media3's Player.Commands: wraps the real commands; b is Commands.EMPTY.
package p1;

import androidx.media3.common.Player;

public final class u0_2 {
    public static final u0_2 b = new u0_2(Player.Commands.EMPTY);

    public final Player.Commands commands;

    public u0_2(p_2 flags) {
        Player.Commands.Builder builder = new Player.Commands.Builder();
        for (int i = 0; i < flags.flags.size(); i++) {
            if (flags.flags.valueAt(i)) {
                builder.add(flags.flags.keyAt(i));
            }
        }
        this.commands = builder.build();
    }

    private u0_2(Player.Commands commands) {
        this.commands = commands;
    }
}
