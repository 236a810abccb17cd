// Stand-in for an obfuscated merged lambda class (kind 2: the work infos a WorkQuery selects, read from the work database).
package bl;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.RawQueries;

import kotlin.jvm.functions.Function1;

public final class h implements Function1 {
    public final int kind;
    public final Object target;

    public h(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object database) {
        if (kind != 2) {
            throw new IllegalArgumentException("h kind " + kind);
        }
        fc.l query = (fc.l) target;
        return WorkSpec.WORK_INFO_MAPPER.apply(((WorkDatabase) database).rawWorkInfoDao()
                .getWorkInfoPojos(RawQueries.toRawQuery(query.query)));
    }
}
