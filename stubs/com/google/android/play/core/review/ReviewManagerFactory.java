// Stand-in for Play in-app review's ReviewManagerFactory: there is no Play Store here, so a review request fails as it does on such a device.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import review.AppReviewRequest;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forException(new ReviewException(ReviewException.PLAY_STORE_NOT_FOUND));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, AppReviewRequest request) {
                return Tasks.forResult(null);
            }
        };
    }
}
