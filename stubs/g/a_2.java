// Stand-in for an obfuscated copy of AndroidX's ActivityResult (a Parcelable read back from a Bundle): x the result code, y the returned Intent.
package g;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable {
    public final int x;
    public final Intent y;

    public a_2(int resultCode, Intent data) {
        this.x = resultCode;
        this.y = data;
    }

    protected a_2(Parcel in) {
        this.x = in.readInt();
        this.y = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y == null ? 0 : 1);
        if (y != null) {
            y.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in);
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}
