// Stand-in for an obfuscated copy of Kotlin's ListBuilder (what buildList fills).
package vk;

import java.util.ArrayList;

public final class c_2 extends ArrayList<Object> {
}
