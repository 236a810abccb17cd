// Stand-in for an obfuscated copy of WorkManager's WorkQuery (ids, unique names, tags, states); query is the real one.
package fc;

import androidx.work.WorkInfo;
import androidx.work.WorkQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class l {
    public final WorkQuery query;

    public l(List ids, List uniqueNames, List tags, List states) {
        ArrayList<WorkInfo.State> realStates = new ArrayList<>();
        for (Object state : states) {
            realStates.add(state instanceof z4.a0_2 ? ((z4.a0_2) state).state : (WorkInfo.State) state);
        }
        this.query = WorkQuery.Builder.fromIds((List<UUID>) ids)
                .addUniqueWorkNames((List<String>) uniqueNames)
                .addTags((List<String>) tags)
                .addStates(realStates)
                .build();
    }
}
