// Stand-in for an obfuscated copy of Play services' Task: wraps a real Task (b = getResult, c = isSuccessful).
package dd;

import com.google.android.gms.tasks.Task;

public class g_2 {
    public final Task<Object> real;

    public g_2(Task<Object> real) {
        this.real = real;
    }

    /** getResult */
    public Object b() {
        return real.getResult();
    }

    /** isSuccessful */
    public boolean c() {
        return real.isSuccessful();
    }
}
