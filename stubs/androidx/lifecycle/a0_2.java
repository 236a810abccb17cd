// Stand-in for an obfuscated copy of AndroidX LiveData as its postValue runnable reads it: a_2 = data lock, f = pending data, k = NOT_SET, e = setValue (handed on to a real MutableLiveData).
package androidx.lifecycle;

public class a0_2 {
    public static final Object k = new Object();

    public final Object a_2 = new Object();
    public volatile Object f = k;
    public final MutableLiveData<Object> live = new MutableLiveData<>();

    /** postValue: the value is delivered on the main thread by the merged runnable's kind 1. */
    public void post(Object value, android.os.Handler mainHandler) {
        boolean postTask;
        synchronized (a_2) {
            postTask = f == k;
            f = value;
        }
        if (postTask) {
            mainHandler.post(new app.task.DispatchRunnable(1, this));
        }
    }

    /** setValue */
    public void e(Object value) {
        live.setValue(value);
    }
}
