// Stand-in for an obfuscated copy of kotlin-reflect's SimpleLock: wraps the real one.
package sn;

import kotlin.reflect.jvm.internal.impl.storage.SimpleLock;

public final class m_2 {
    private final SimpleLock real;

    public m_2(SimpleLock real) {
        this.real = real;
    }

    public void lock() {
        real.lock();
    }

    public void unlock() {
        real.unlock();
    }
}
