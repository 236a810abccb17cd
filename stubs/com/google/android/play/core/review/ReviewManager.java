// Stand-in for Play in-app review's ReviewManager (Play is a host here).
package com.google.android.play.core.review;

import com.google.android.gms.tasks.Task;

import review.AppReviewClient;

public interface ReviewManager extends AppReviewClient {
    Task<ReviewInfo> requestReviewFlow();
}
