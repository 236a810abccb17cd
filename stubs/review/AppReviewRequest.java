// Stand-in for Play in-app review's ReviewInfo under an invented name (the prepared review, opaque to the app).
package review;

public interface AppReviewRequest {
}
