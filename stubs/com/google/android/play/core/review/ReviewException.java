// Stand-in for Play in-app review's ReviewException, with its error code (-1: no Play Store).
package com.google.android.play.core.review;

public class ReviewException extends Exception {
    public static final int PLAY_STORE_NOT_FOUND = -1;

    private final int errorCode;

    public ReviewException(int errorCode) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
