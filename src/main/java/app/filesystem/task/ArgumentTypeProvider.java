/*
 * Maps a fixed set of argument positions to type descriptors for the filesystem module's
 * functions. Thirty shared instances are built once, each holding one index, and invoke() switches
 * on that index to return s_2.c, or s_2.b for two indices, applied to String or to one of the
 * legacy option classes. Instances keep no other state, so the shared constants can be called any
 * number of times in any order.
 */
package app.filesystem.task;

import expo.modules.filesystem.legacy.DeletingOptions;
import expo.modules.filesystem.legacy.DownloadOptionsLegacy;
import expo.modules.filesystem.legacy.FileSystemUploadOptions;
import expo.modules.filesystem.legacy.InfoOptionsLegacy;
import expo.modules.filesystem.legacy.MakeDirectoryOptions;
import expo.modules.filesystem.legacy.ReadingOptions;
import expo.modules.filesystem.legacy.RelocatingOptions;
import expo.modules.filesystem.legacy.WritingOptions;
import jh.s_2;

/**
 * Supplies the type of a module function argument, chosen by {@code index}.
 */
public final class ArgumentTypeProvider implements ih.a {
    /**
     * Each shared constant is named after the index it passes to the constructor, so ARG_TYPE_n
     * always answers for index n; code that refers to these by name relies on that pairing staying
     * the same.
     */
    public static final ArgumentTypeProvider ARG_TYPE_0 = new ArgumentTypeProvider(0);
    public static final ArgumentTypeProvider ARG_TYPE_1 = new ArgumentTypeProvider(1);
    public static final ArgumentTypeProvider ARG_TYPE_2 = new ArgumentTypeProvider(2);
    public static final ArgumentTypeProvider ARG_TYPE_3 = new ArgumentTypeProvider(3);
    public static final ArgumentTypeProvider ARG_TYPE_4 = new ArgumentTypeProvider(4);
    public static final ArgumentTypeProvider ARG_TYPE_5 = new ArgumentTypeProvider(5);
    public static final ArgumentTypeProvider ARG_TYPE_6 = new ArgumentTypeProvider(6);
    public static final ArgumentTypeProvider ARG_TYPE_7 = new ArgumentTypeProvider(7);
    public static final ArgumentTypeProvider ARG_TYPE_8 = new ArgumentTypeProvider(8);
    public static final ArgumentTypeProvider ARG_TYPE_9 = new ArgumentTypeProvider(9);
    public static final ArgumentTypeProvider ARG_TYPE_10 = new ArgumentTypeProvider(10);
    public static final ArgumentTypeProvider ARG_TYPE_11 = new ArgumentTypeProvider(11);
    public static final ArgumentTypeProvider ARG_TYPE_12 = new ArgumentTypeProvider(12);
    public static final ArgumentTypeProvider ARG_TYPE_13 = new ArgumentTypeProvider(13);
    public static final ArgumentTypeProvider ARG_TYPE_14 = new ArgumentTypeProvider(14);
    public static final ArgumentTypeProvider ARG_TYPE_15 = new ArgumentTypeProvider(15);
    public static final ArgumentTypeProvider ARG_TYPE_16 = new ArgumentTypeProvider(16);
    public static final ArgumentTypeProvider ARG_TYPE_17 = new ArgumentTypeProvider(17);
    public static final ArgumentTypeProvider ARG_TYPE_18 = new ArgumentTypeProvider(18);
    public static final ArgumentTypeProvider ARG_TYPE_19 = new ArgumentTypeProvider(19);
    public static final ArgumentTypeProvider ARG_TYPE_20 = new ArgumentTypeProvider(20);
    public static final ArgumentTypeProvider ARG_TYPE_21 = new ArgumentTypeProvider(21);
    public static final ArgumentTypeProvider ARG_TYPE_22 = new ArgumentTypeProvider(22);
    public static final ArgumentTypeProvider ARG_TYPE_23 = new ArgumentTypeProvider(23);
    public static final ArgumentTypeProvider ARG_TYPE_24 = new ArgumentTypeProvider(24);
    public static final ArgumentTypeProvider ARG_TYPE_25 = new ArgumentTypeProvider(25);
    public static final ArgumentTypeProvider ARG_TYPE_26 = new ArgumentTypeProvider(26);
    public static final ArgumentTypeProvider ARG_TYPE_27 = new ArgumentTypeProvider(27);
    public static final ArgumentTypeProvider ARG_TYPE_28 = new ArgumentTypeProvider(28);
    public static final ArgumentTypeProvider ARG_TYPE_29 = new ArgumentTypeProvider(29);
    /**
     * Fixed at construction and the only input to invoke(); values outside 0 to 28 all fall
     * through to the default branch.
     */
    public final int index;

    /**
     * Any int is accepted, so instances beyond the shared constants can be made, but no range is
     * checked here.
     */
    public ArgumentTypeProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Most indices yield the String descriptor; only 1, 2, 3, 6, 9, 19, 22, 23 and 26 name an
        // option class, with 2 and 3 both giving RelocatingOptions.
        switch (this.index) {
            case 0:
                return s_2.c(String.class);
            case 1:
                return s_2.c(DeletingOptions.class);
            case 2:
                return s_2.c(RelocatingOptions.class);
            case 3:
                return s_2.c(RelocatingOptions.class);
            case 4:
                return s_2.c(String.class);
            case 5:
                return s_2.c(String.class);
            case 6:
                return s_2.c(MakeDirectoryOptions.class);
            case 7:
                // Index 7 is one of only two cases, with 25, that call s_2.b instead of s_2.c, so
                // its descriptor is built differently from the plain String at neighbouring
                // indices.
                return s_2.b(String.class);
            case 8:
                return s_2.c(String.class);
            case 9:
                return s_2.c(InfoOptionsLegacy.class);
            case 10:
                return s_2.c(String.class);
            case 11:
                return s_2.c(String.class);
            case 12:
                return s_2.c(String.class);
            case 13:
                return s_2.c(String.class);
            case 14:
                return s_2.c(String.class);
            case 15:
                return s_2.c(String.class);
            case 16:
                return s_2.c(String.class);
            case 17:
                return s_2.c(String.class);
            case 18:
                return s_2.c(String.class);
            case 19:
                return s_2.c(ReadingOptions.class);
            case 20:
                return s_2.c(String.class);
            case 21:
                return s_2.c(String.class);
            case 22:
                return s_2.c(WritingOptions.class);
            case 23:
                // Index 23 is the only case that yields FileSystemUploadOptions, and 26 the only
                // one yielding DownloadOptionsLegacy.
                return s_2.c(FileSystemUploadOptions.class);
            case 24:
                return s_2.c(String.class);
            case 25:
                return s_2.b(String.class);
            case 26:
                return s_2.c(DownloadOptionsLegacy.class);
            case 27:
                return s_2.c(String.class);
            case 28:
                return s_2.c(String.class);
            // Index 29, and any other value such as -1 or 30, lands here and yields the same
            // String descriptor as index 0.
            default:
                return s_2.c(String.class);
        }
    }
}
