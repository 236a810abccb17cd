// Stand-in for an obfuscated copy of kotlinx.coroutines' JobSupport parent-handle updater under the other build's name (the same updater as JobImpl.PARENT_HANDLE).
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChildHandleRegistry {
    private ChildHandleRegistry() {
    }

    public static final AtomicReferenceFieldUpdater<JobImpl, Object> parentHandle = JobImpl.PARENT_HANDLE;
}
