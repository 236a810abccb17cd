// Stand-in for an obfuscated copy of AndroidX LiveData's post path (a = data lock, f = pending data, k = NOT_SET, i = setValue); extends the real MutableLiveData, the post step is kind 6 of the merged runnable.
package androidx.lifecycle;

import androidx.arch.core.executor.ArchTaskExecutor;

public class c0_2<T> extends MutableLiveData<T> {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public c0_2() {
    }

    public c0_2(T value) {
        super(value);
    }

    @Override
    public void postValue(T value) {
        boolean postTask;
        synchronized (a) {
            postTask = f == k;
            f = value;
        }
        if (!postTask) {
            return;
        }
        ArchTaskExecutor.getInstance().postToMainThread(new app.measurement.DeferredTask(6, this));
    }

    /** setValue */
    @SuppressWarnings("unchecked")
    public void i(Object value) {
        setValue((T) value);
    }
}
