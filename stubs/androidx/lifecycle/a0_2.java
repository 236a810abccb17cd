// Stand-in for an obfuscated copy of AndroidX LiveData as its postValue runnable reads it: a_2 = data lock, f = pending data, k = NOT_SET, e = setValue (handed on to a real MutableLiveData).
package androidx.lifecycle;

public class a0_2 {
    public static final Object k = new Object();

    public final Object a_2 = new Object();
    public volatile Object f = k;
    public final MutableLiveData<Object> live = new MutableLiveData<>();

    /** setValue */
    public void e(Object value) {
        live.setValue(value);
    }
}
