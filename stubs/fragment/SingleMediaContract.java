// Stand-in for an R8-merged AndroidX Activity contract class; kind 2 is PickVisualMedia (one item).
package fragment;

import android.content.Context;
import android.content.Intent;

import activityresult.PickVisualMediaRequest;
import visualmedia.VisualMediaIntents;

public class SingleMediaContract {
    public final int kind;

    public SingleMediaContract(int kind) {
        this.kind = kind;
    }

    public Intent buildIntent(Context context, PickVisualMediaRequest request) {
        return VisualMediaIntents.create(context, request, 0);
    }
}
