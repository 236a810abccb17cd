// Stand-in for AndroidX Activity's PickMultipleVisualMedia contract (up to maxItems items).
package visualmedia;

import android.content.Context;
import android.content.Intent;

import activityresult.PickVisualMediaRequest;

public class MultipleMediaContract {
    public final int maxItems;

    public MultipleMediaContract(int maxItems) {
        if (maxItems <= 1) {
            throw new IllegalArgumentException("Max items must be higher than 1");
        }
        this.maxItems = maxItems;
    }

    public Intent buildIntent(Context context, PickVisualMediaRequest request) {
        return VisualMediaIntents.create(context, request, maxItems);
    }
}
