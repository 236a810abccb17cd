// Stand-in for an obfuscated copy of Kotlin's ListBuilder (buildList's mutable list).
package vk;

import java.util.ArrayList;

public final class i_2 extends ArrayList {
    public i_2() {
    }
}
