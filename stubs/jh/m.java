// Stand-in for an obfuscated copy of Kotlin's PropertyReference1Impl.
package jh;

import kotlin.jvm.internal.PropertyReference1Impl;

public class m extends PropertyReference1Impl {
    public m(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
