// Stand-in for Play in-app review's ReviewInfo (Play is a host here).
package com.google.android.play.core.review;

import review.AppReviewRequest;

public abstract class ReviewInfo implements AppReviewRequest, fe.b_2 {
}
