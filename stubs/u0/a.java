// Stand-in for an obfuscated merged lambda class of DataStore's preferences delegate: l is the default produceMigrations ({ emptyList() }).
package u0;

import android.content.Context;

import java.util.List;

import androidx.datastore.core.DataMigration;
import androidx.datastore.preferences.core.Preferences;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class a implements Function1<Context, List<DataMigration<Preferences>>> {
    public static final a l = new a();

    private a() {}

    @Override
    public List<DataMigration<Preferences>> invoke(Context context) {
        return CollectionsKt.emptyList();
    }
}
