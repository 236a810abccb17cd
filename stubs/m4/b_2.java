// Stand-in for an obfuscated copy of androidx.sqlite's SupportSQLiteOpenHelper.Configuration: c the context, d the database name, e the callback.
package m4;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class b_2 {
    public final Context c;
    public final Object d;
    public final Object e;

    public b_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback) {
        this.c = context;
        this.d = name;
        this.e = callback;
    }
}
