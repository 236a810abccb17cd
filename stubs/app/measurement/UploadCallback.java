// Stand-in for Firebase measurement's upload callback binder interface (Google Play services host).
package app.measurement;

import android.os.IInterface;

public interface UploadCallback extends IInterface {
}
