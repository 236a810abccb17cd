// Stand-in for the other build's obfuscated name of the player's playback controller: s is the scope it launches on.
package pf;

import kotlinx.coroutines.CoroutineScope;

public class e0_2 {
    public final CoroutineScope s;

    public e0_2(CoroutineScope s) {
        this.s = s;
    }
}
