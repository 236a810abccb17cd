// Stand-in for an obfuscated copy of kotlinx.coroutines' MutexImpl, handing on to a real Mutex.
package ro;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectClause2;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class c_2 implements a_2 {
    private final Mutex mutex = MutexKt.Mutex(false);

    /** MutexImpl's owner slot, which a waiter's cancellation handler resets through H before unlocking. */
    public volatile Object owner;
    public static final AtomicReferenceFieldUpdater<c_2, Object> H = AtomicReferenceFieldUpdater.newUpdater(c_2.class, Object.class, "owner");

    @Override
    public boolean isLocked() {
        return mutex.isLocked();
    }

    @Override
    public SelectClause2<Object, Mutex> getOnLock() {
        return mutex.getOnLock();
    }

    @Override
    public boolean tryLock(Object owner) {
        return mutex.tryLock(owner);
    }

    @Override
    public Object lock(Object owner, Continuation<? super Unit> continuation) {
        return mutex.lock(owner, continuation);
    }

    @Override
    public boolean holdsLock(Object owner) {
        return mutex.holdsLock(owner);
    }

    @Override
    public void unlock(Object owner) {
        mutex.unlock(owner);
    }

    /** The cancellation handler of a lock waiter: releases the lock it was handed (a = unlock). */
    public void a(Object owner) {
        mutex.unlock(owner);
    }
}
