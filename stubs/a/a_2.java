// Stand-in for an R8-merged helper class: SafeParcelWriter pieces (Play services host), RangesKt.coerceIn (k), DataStore's stringSetKey (S), TextStreamsKt.readText (M) and kotlinx.serialization's buildSerialDescriptor (e).
package a;

import java.io.Reader;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import kotlin.ranges.RangesKt;
import w0.e_2;

public final class a_2 {
    private a_2() {}

    /** SafeParcelWriter.writeTypedList: a null list is left out. */
    public static void f0(Parcel parcel, int id, List<? extends Parcelable> list) {
        if (list == null) {
            return;
        }
        int start = h0(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable item = list.get(i);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                int itemStart = parcel.dataPosition();
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                item.writeToParcel(parcel, 0);
                int end = parcel.dataPosition();
                parcel.setDataPosition(itemStart);
                parcel.writeInt(end - dataStart);
                parcel.setDataPosition(end);
            }
        }
        i0(parcel, start);
    }

    /** SafeParcelWriter.beginVariableData: header of a variable-length field; returns where its data starts. */
    public static int h0(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** SafeParcelWriter.finishVariableData: fills in the length of the field opened at start. */
    public static void i0(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** coerceIn */
    public static int k(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** stringSetKey(name) */
    public static e_2 S(String name) {
        return new e_2(name);
    }

    /** readText */
    public static String M(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }
    /** RangesKt.coerceIn(double) */
    public static double i(double value, double minimum, double maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    /** RangesKt.coerceIn(float) */
    public static float j(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    /** buildSerialDescriptor(serialName, kind, typeParameters) with the empty builder block. */
    public static uo.g_2 e(String serialName, uo.i_2 kind, uo.g_2[] typeParameters) {
        kotlinx.serialization.descriptors.SerialDescriptor[] parameters = new kotlinx.serialization.descriptors.SerialDescriptor[typeParameters.length];
        for (int i = 0; i < typeParameters.length; i++) {
            parameters[i] = typeParameters[i].real;
        }
        return new uo.g_2(kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(serialName, kind.real, parameters, builder -> kotlin.Unit.INSTANCE));
    }

    /** The same for a structure kind (an enum entry's OBJECT descriptor). */
    public static uo.g_2 e(String serialName, uo.j_2 kind, uo.g_2[] typeParameters) {
        kotlinx.serialization.descriptors.SerialDescriptor[] parameters = new kotlinx.serialization.descriptors.SerialDescriptor[typeParameters.length];
        for (int i = 0; i < typeParameters.length; i++) {
            parameters[i] = typeParameters[i].real;
        }
        return new uo.g_2(kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(serialName, kind.real, parameters, builder -> kotlin.Unit.INSTANCE));
    }
}
