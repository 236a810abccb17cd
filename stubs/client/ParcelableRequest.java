// Stand-in for a Play services request parcelable (Google Play services host).
package client;

import android.os.Parcelable;

public interface ParcelableRequest extends Parcelable {
}
