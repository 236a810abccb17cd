// Stand-in for an obfuscated copy of a library listener list: j holds the zi.e_2 listeners.
package zi;

import java.util.ArrayList;

public class g_2 {
    public final ArrayList<e_2> j = new ArrayList<>();
}
