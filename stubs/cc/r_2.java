// Stand-in for an obfuscated copy of the player module's state: a_2 its audio playback (g the controller, whose o is the Media3 player), i(name) the directory of a named folder under its root.
package cc;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.io.File;

public class r_2 {
    public final File root;
    public final Audio a_2;

    public r_2(File root, Player player) {
        this.root = root;
        this.a_2 = new Audio(new Controller(new PlayerHandle(player)));
    }

    /** The directory of a named folder under the module's root. */
    public File i(String name) {
        return new File(root, name);
    }

    public static final class Audio {
        public final Controller g;

        public Audio(Controller g) {
            this.g = g;
        }
    }

    /** The playback controller: A stops its progress updates. */
    public static final class Controller {
        public final PlayerHandle o;
        public volatile boolean updatingProgress = true;

        public Controller(PlayerHandle o) {
            this.o = o;
        }

        public void A() {
            updatingProgress = false;
        }
    }

    /** The Media3 player: j1 is getCurrentMediaItem, A clearMediaItems. */
    public static final class PlayerHandle {
        public final Player player;

        public PlayerHandle(Player player) {
            this.player = player;
        }

        public Item j1() {
            MediaItem item = player.getCurrentMediaItem();
            return item == null ? null : new Item(item);
        }

        public void stop() {
            player.stop();
        }

        public void A() {
            player.clearMediaItems();
        }
    }

    /** A MediaItem: b is its local configuration, whose a is the uri. */
    public static final class Item {
        public final MediaItem item;
        public final LocalConfiguration b;

        public Item(MediaItem item) {
            this.item = item;
            this.b = item.localConfiguration == null ? null : new LocalConfiguration(item.localConfiguration.uri);
        }
    }

    public static final class LocalConfiguration {
        public final Uri a;

        public LocalConfiguration(Uri a) {
            this.a = a;
        }
    }
}
