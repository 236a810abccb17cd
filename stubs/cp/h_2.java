// Stand-in for a merged lambda class (kind 2: the work infos a WorkQuery selects, read from the work database).
package cp;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.RawQueries;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object database) {
        if (kind != 2) {
            throw new IllegalArgumentException("h_2 kind " + kind);
        }
        qf.j_2 query = (qf.j_2) target;
        return WorkSpec.WORK_INFO_MAPPER.apply(((WorkDatabase) database).rawWorkInfoDao()
                .getWorkInfoPojos(RawQueries.toRawQuery(query.query)));
    }
}
