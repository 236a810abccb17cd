/*
 * Presents a fixed array of enum constants as a read-only indexed list. Lookups use each
 * constant's ordinal as its position instead of scanning the array. The array is kept as passed
 * in, so the list has its order and length.
 */
package app.util.enums;

import java.io.Serializable;

import a0.StringConcat;

import jh.i_2;

import kotlin.enums.EnumEntries;

import vg.d_2;

public final class EnumEntriesList extends d_2 implements EnumEntries, Serializable {

    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        super(0);
        i_2.f("entries", entries);
        this.entries = entries;
    }

    @Override
    public final int a() {
        return this.entries.length;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        // Rejects negative indexes and any index at or past the length; with a 3-entry array,
        // get(3) and get(-1) both throw.
        if (i < 0 || i >= length) {
            throw new IndexOutOfBoundsException(StringConcat.concatInts(i, length, "index: ", ", size: "));
        }
        return enumArr[i];
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Enum) {
            Enum entry = (Enum) obj;
            int ordinal = entry.ordinal();
            Enum[] enumArr = this.entries;
            i_2.f("<this>", enumArr);
            // Membership holds only when the slot at the object's ordinal holds that exact
            // instance, so a constant of another enum type with an in-range ordinal is rejected.
            // An ordinal of 5 against a 3-entry array reads null and returns false.
            if ((ordinal < 0 || ordinal >= enumArr.length ? null : enumArr[ordinal]) == entry) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) obj;
        int ordinal = entry.ordinal();
        Enum[] enumArr = this.entries;
        i_2.f("<this>", enumArr);
        if ((ordinal < 0 || ordinal >= enumArr.length ? null : enumArr[ordinal]) == entry) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) obj;
        int ordinal = entry.ordinal();
        Enum[] enumArr = this.entries;
        i_2.f("<this>", enumArr);
        // Gives the same position as indexOf, because the lookup only ever checks the single slot
        // at the ordinal.
        if ((ordinal < 0 || ordinal >= enumArr.length ? null : enumArr[ordinal]) == entry) {
            return ordinal;
        }
        return -1;
    }
}
