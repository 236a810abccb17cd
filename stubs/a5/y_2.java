// Stand-in for an obfuscated lambda: runs a database loader against the work database.
package a5;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class y_2 implements Function0 {
    public final Function1 loader;
    public final WorkDatabase database;

    public y_2(Function1 loader, WorkDatabase database) {
        this.loader = loader;
        this.database = database;
    }

    @Override
    public Object invoke() {
        return loader.invoke(database);
    }
}
