// Stand-in for an obfuscated copy of kotlin-reflect's LockBasedStorageManager: wraps the real one (memoize = createMemoizedFunction).
package sn;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public class LockedStorage {
    public final LockBasedStorageManager real;

    public LockedStorage(String debugText) {
        this.real = new LockBasedStorageManager(debugText);
    }

    public MemoFunction memoize(Function1 compute) {
        return new MemoFunction(real.createMemoizedFunction(compute));
    }
}
