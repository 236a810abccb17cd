// Stand-in for an obfuscated copy of kotlinx.coroutines' JobSupport: PARENT_HANDLE reads and writes its parent link.
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class JobImpl implements CoroutineJob {
    public volatile Object parentHandle;
    public static final AtomicReferenceFieldUpdater<JobImpl, Object> PARENT_HANDLE = AtomicReferenceFieldUpdater.newUpdater(JobImpl.class, Object.class, "parentHandle");

    /**
     * Links the parent at construction, unlike kotlinx.coroutines' JobSupport, which takes an
     * active flag and links a parent later in initParentJob.
     */
    protected JobImpl(ParentLink parent) {
        this.parentHandle = parent;
    }

    @Override
    public <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super kotlin.coroutines.CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
        return key == getKey() ? (E) this : null;
    }

    @Override
    public kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key<?> key) {
        return key == getKey() ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.DefaultImpls.plus(this, context);
    }
}
