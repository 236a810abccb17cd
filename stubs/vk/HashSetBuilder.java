// Stand-in for an obfuscated copy of Kotlin's collections.builders.SetBuilder: an insertion-ordered set that build() makes read-only.
package vk;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class HashSetBuilder extends LinkedHashSet {
    public Set build() {
        return Collections.unmodifiableSet(this);
    }
}
