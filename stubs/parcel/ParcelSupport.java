// Stand-in for Play services' parcel codec helper constants (Google Play services host).
package parcel;

public final class ParcelSupport {
    /** The class-loading marker the codec reads before a parcelable. */
    public static final int MARKER = 0;

    private ParcelSupport() {}
}
