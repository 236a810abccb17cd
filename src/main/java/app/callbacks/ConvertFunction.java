/*
 * One Function1 whose behavior is fixed by the variant chosen at construction; invoke switches on
 * it and casts the argument to what that branch expects. Variant 0 prunes dated sets in a
 * key-value store down to today's date and rewrites a count. Other variants turn a file into a
 * Uri, format a byte as hex, read rows, test for night mode, render a map entry as text or test
 * single characters. Variants 16 and 17 leave the switch and return through the final statement.
 */
package app.callbacks;

import android.content.res.Resources;
import android.net.Uri;

import app.updates.loader.u_2;
import app.updates.loader.x0_2;

import com.facebook.react.common.mapbuffer.ReadableMapBuffer;
import com.welrania.app.feature.learning.AppUpdateModule;

import expo.modules.kotlin.jni.JavaScriptTypedArray;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.updates.tasks.i0_2;

import uk.d0;

// Callbacks: cache cleanup, conversions, formatting and character tests
public final class ConvertFunction implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28, negatives included, lands in the
     * default hex-formatting branch.
     */
    public final int variant;

    public ConvertFunction(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                {
                    // Each entry whose value is a Set is kept only if it contains today's date
                    // string, and is then cut down to an unmodifiable one-element set holding
                    // today; otherwise the key is removed. Entries with other value types are left
                    // alone. Example: three date sets, one holding today, leave that one as
                    // {today}, remove the other two, and store a count of 1.
                    w0.c_2 it = (w0.c_2) p0;
                    w0.e_2 cacheKey = CacheUtil.countKey;
                    long kept = 0L;
                    for (Map.Entry entry : (Set<Map.Entry>) it.a().entrySet()) {
                        if (entry.getValue() instanceof Set) {
                            w0.e_2 key = (w0.e_2) entry.getKey();
                            Set dates = (Set) entry.getValue();
                            String today = CacheUtil.formatDate(System.currentTimeMillis());
                            if (dates.contains(today)) {
                                HashSet setDates = new HashSet<>(1);
                                Objects.requireNonNull(today);
                                if (!setDates.add(today)) {
                                    throw new IllegalArgumentException("duplicate element: " + today);
                                }
                                it.d(key, Collections.unmodifiableSet(setDates));
                                kept += 1L;
                            } else {
                                it.c(key);
                            }
                        }
                    }
                    // With nothing kept, the count key is removed instead of holding zero.
                    if (kept == 0L) {
                        it.c(cacheKey);
                    } else {
                        it.d(cacheKey, Long.valueOf(kept));
                    }
                    return null;
                }
            case 1:
                {
                    File file = (File) p0;
                    jl.i_2.f("it", file);
                    // Wraps the file's file-scheme Uri in ai.d_2.
                    return new ai.d_2(Uri.fromFile(file));
                }
            case 2:
                {
                    b5.k value = (b5.k) p0;
                    jl.i_2.f("it", value);
                    // Returns the argument itself.
                    return value;
                }
            case 3:
                // Variants 3 and 4 ignore the argument and each return a new u_2(true).
                jl.i_2.f("<unused var>", (x0_2) p0);
                return new u_2(true);
            case 4:
                jl.i_2.f("it", (x0_2) p0);
                return new u_2(true);
            case 5:
                {
                    // %02x on a Byte prints its unsigned value as two lowercase hex digits: 10
                    // gives 0a and -1 gives ff. Variants 6, 8, 28 and the default do the same.
                    Object[] args = {(Byte) p0};
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            case 6:
                {
                    Object[] args = {(Byte) p0};
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            case 7:
                // Variant 7 leaves byte formatting to AppUpdateModule.formatHexByte.
                return AppUpdateModule.formatHexByte((Byte) p0);
            case 8:
                {
                    Object[] args = {(Byte) p0};
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            case 9:
                {
                    l4.c_2 statement = (l4.c_2) p0;
                    jl.i_2.f("it", statement);
                    // Returns what a single p0 call on the statement reports.
                    return Boolean.valueOf(statement.p0());
                }
            case 10:
                {
                    l4.c_2 statement = (l4.c_2) p0;
                    jl.i_2.f("statement", statement);
                    vk.i_2 ids = new vk.i_2();
                    // Collects column 0 as an int for each step until p0 returns false; the long
                    // is narrowed, so 4294967297 becomes 1 before the list is passed to d0.a.
                    while (statement.p0()) {
                        ids.add((int) statement.getLong(0));
                    }
                    return d0.a(ids);
                }
            case 11:
                {
                    Resources resources = (Resources) p0;
                    jl.i_2.f("resources", resources);
                    // Masking with 48 (0x30) keeps the night-mode bits of uiMode, and 32 (0x20) is
                    // the night-yes value, so this is true only when dark mode is on.
                    return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
                }
            case 12:
                jl.i_2.f("it", (i0_2) p0);
                // Variants 12 and 13 return null unless g.f_2.n().f() is true, and then return b()
                // or a() of that same object; variant 14 always returns null.
                if (!g.f_2.n().f()) {
                    return null;
                }
                return g.f_2.n().b();
            case 13:
                jl.i_2.f("it", (i0_2) p0);
                if (!g.f_2.n().f()) {
                    return null;
                }
                return g.f_2.n().a();
            case 14:
                jl.i_2.f("it", (i0_2) p0);
                return null;
            case 15:
                {
                    fo.j_2 sequence = (fo.j_2) p0;
                    jl.i_2.f("it", sequence);
                    return sequence.iterator();
                }
            case 16:
                // Returns p0 unchanged through the shared return at the end.
                break;
            case 17:
                // Returns true for a null argument and false otherwise.
                p0 = Boolean.valueOf(p0 == null);
                break;
            case 18:
                {
                    h9.c_2 entry = (h9.c_2) p0;
                    h9.b_2[] types = ReadableMapBuffer.D;
                    jl.i_2.f("entry", entry);
                    StringBuilder sb = new StringBuilder();
                    sb.append(entry.getKey());
                    sb.append('=');
                    // Builds key=value, choosing the accessor by the entry's type ordinal; ordinal
                    // 3 is quoted, so key a with value hi gives a="hi". Ordinals above 5 throw
                    // bq.f_2(21). The StringBuilder itself is returned, not a String.
                    switch (entry.getType().ordinal()) {
                        case 0:
                            sb.append(entry.f());
                            break;
                        case 1:
                            sb.append(entry.d());
                            break;
                        case 2:
                            sb.append(entry.b());
                            break;
                        case 3:
                            sb.append('\"');
                            sb.append(entry.c());
                            sb.append('\"');
                            break;
                        case 4:
                            sb.append(entry.e().toString());
                            break;
                        case 5:
                            sb.append(entry.a());
                            break;
                        default:
                            throw new bq.f_2(21);
                    }
                    return sb;
                }
            case 19:
                {
                    ij.f_2 value = (ij.f_2) p0;
                    jl.i_2.f("it", value);
                    return value.toString();
                }
            case 20:
                {
                    JavaScriptTypedArray array = (JavaScriptTypedArray) p0;
                    jl.i_2.f("it", array);
                    return array;
                }
            case 21:
                // Variants 21 to 26 each test one Character: '-' for 21 and 22, T in either case
                // for 23, ':' for 24 and 25, a digit for 26.
                return Boolean.valueOf(((Character) p0).charValue() == '-');
            case 22:
                return Boolean.valueOf(((Character) p0).charValue() == '-');
            case 23:
                {
                    char charValue = ((Character) p0).charValue();
                    return Boolean.valueOf(charValue == 'T' || charValue == 't');
                }
            case 24:
                return Boolean.valueOf(((Character) p0).charValue() == ':');
            case 25:
                return Boolean.valueOf(((Character) p0).charValue() == ':');
            case 26:
                {
                    char charValue = ((Character) p0).charValue();
                    // ':' follows '9' in ASCII, so this accepts exactly the digits '0' to '9'.
                    return Boolean.valueOf('0' <= charValue && charValue < ':');
                }
            case 27:
                {
                    ij.f_2 value = (ij.f_2) p0;
                    jl.i_2.f("it", value);
                    return value.toString();
                }
            case 28:
                {
                    Object[] args = {(Byte) p0};
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
            default:
                {
                    Object[] args = {(Byte) p0};
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }
        }
        // Reached only by variants 16 and 17.
        return p0;
    }

    /**
     * The second argument is ignored; the result matches the one-argument constructor.
     */
    public ConvertFunction(int i, Object unused) {
        this.variant = i;
    }
}
