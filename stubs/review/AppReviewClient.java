// Stand-in for Play in-app review's ReviewManager under an invented name: shows a prepared review.
package review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface AppReviewClient {
    Task<Void> launchReviewFlow(Activity activity, AppReviewRequest request);
}
