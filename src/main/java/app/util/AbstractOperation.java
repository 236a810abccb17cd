/*
 * Combines an abstract operation base with a set of unrelated static helpers. The base keeps an
 * int type; when that type is 2, toString hands off to the subclass's describe(). The helpers
 * cover several areas: spacing out gradient stops and expanding colour hints, building toolbar
 * icons, reading theme attributes, and resolving overrides with indexed null-parameter errors. The
 * rest are Json encoder and decoder checks, pooled SQL statements, ASCII case handling, key
 * validation, and file size limits. None of the helpers share state except SqlStatement.POOL,
 * which acquireStatement locks while it takes a pooled statement.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import errors.UnreachableBranchException;

import members.Classifier;
import members.ClassWithMembers;
import members.MemberDescriptor;
import members.NamedDescriptor;

import names.Name;

import com.facebook.react.uimanager.m_2;

import data.Numbers;
import data.SqlStatement;

import resolve.OverridingUtil;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledExecutorService;

import runtime.Intrinsics;
import runtime.ReflectionSupport;

import kotlin.jvm.functions.Function1;

import future.ConstantsMap;

import core.AppDatabaseHolder;

import classes.ClassLikeDescriptor;

import properties.AnimationLoop;

import futures.CompleteDownloadContinuation;
import futures.MapEntry;
import futures.RowsQuery;

import downloads.DownloadState;

import json.JsonDecoder;
import json.RequestValidator;

import gradient.BooleanSupplier;
import gradient.DataSource;

import descriptors.CacheOperationLambda;
import descriptors.ClassDescriptor;

import functions.PendingAction;

import reporting.ErrorReporter;

import overrides.OverrideCollector;

import annotations.AnnotationsOwner;

import lazyannotations.LazyAnnotations;

import collections.ListBuilders;

import graphics.ColorBlender;

import files.FileNames;

import toolbar.HeaderToolbar;

public abstract class AbstractOperation {
    /**
     * Abstract hook with no shown implementation; the meaning of owner, expected and update is
     * left to subclasses.
     */
    public abstract boolean equalValues(CompleteDownloadContinuation owner, Object expected, Object update);

    /**
     * Set once by the constructor; toString checks it, and only the value 2 changes what toString
     * returns.
     */
    public final int type;

    public abstract boolean isSameEntry(CompleteDownloadContinuation owner, MapEntry expected, MapEntry update);

    public abstract boolean checkPair(CompleteDownloadContinuation owner, RowsQuery expected, RowsQuery update);

    public abstract void link(RowsQuery rowsQuery, RowsQuery next);

    public abstract void bindToThread(RowsQuery rowsQuery, Thread thread);

    public AbstractOperation(int type) {
        this.type = type;
    }

    public abstract Object createCopy();

    public abstract String describe();

    public abstract AbstractOperation withTransform(String str, Function1 function1);

    @Override
    public String toString() {
        // A type of 2 returns the subclass's describe() text; every other type falls back to
        // Object's class-and-hash string.
        switch (type) {
            case 2:
                return describe();
            default:
                return super.toString();
        }
    }

    public static ScheduledExecutorService executor;

    /**
     * Resolves the offsets of the given gradient stops, fills in missing offsets
     * evenly and expands color hints (stops without a color) into a set of
     * intermediate stops.
     */
    public static ArrayList interpolateStops(ArrayList arrayList, float size) {
        // Every slot starts as DataSource(null, null), so a stop whose offset cannot be resolved
        // yet keeps a null fraction and a null colour until the gap-filling pass fixes it.
        int length = arrayList.size();
        DataSource[] dataSourceArr = new DataSource[length];
        for (int i = 0; i < length; i++) {
            dataSourceArr[i] = new DataSource(null, null);
        }
        // The running maximum starts from the first stop's resolved offset. The list needs at
        // least one stop, because get(0) throws on an empty list.
        Float fraction = toFraction(((BooleanSupplier) arrayList.get(0)).offset, size);
        float floatValue;
        if (fraction != null) {
            floatValue = fraction;
        } else {
            floatValue = 0.0F;
        }
        int count = arrayList.size();
        boolean hasMissingOffsets = false;
        for (int index = 0; index < count; index++) {
            BooleanSupplier revealStop = (BooleanSupplier) arrayList.get(index);
            Float stopOffset = toFraction(revealStop.offset, size);
            // An unresolved first stop goes to 0 and an unresolved last stop goes to 1. An
            // unresolved middle stop stays null and sets the flag, so the even-spacing pass runs.
            if (stopOffset == null) {
                if (index == 0) {
                    stopOffset = 0.0F;
                } else if (index == arrayList.size() - 1) {
                    stopOffset = 1.0F;
                } else {
                    stopOffset = null;
                }
            }
            if (stopOffset != null) {
                // Offsets never go backwards.
                floatValue = Math.max(stopOffset.floatValue(), floatValue);
                Float clampedOffset = floatValue;
                // The stop's type is copied with the clamped offset. For example, offsets 0.5 then
                // 0.3 give 0.5 and 0.5.
                dataSourceArr[index] = new DataSource(revealStop.type, clampedOffset);
            } else {
                hasMissingOffsets = true;
            }
        }
        if (hasMissingOffsets) {
            // Spread stops without an offset evenly between their positioned neighbours.
            int prev = 0;
            // prev is always the last index with a known fraction. The last slot is always known,
            // so each run of missing stops is closed by a later known one.
            for (int i = 1; i < length; i++) {
                Float endOffset = dataSourceArr[i].fraction;
                Float startOffset = dataSourceArr[prev].fraction;
                // Worked example: fractions [0, null, null, 0.9]. At i = 3, numSteps is 3 and step
                // is 0.3, so slots 1 and 2 get 0.3 and 0.6 along with their own types.
                int numSteps = i - prev;
                int gapCount = numSteps - 1;
                if (endOffset != null) {
                    if (startOffset != null && gapCount > 0) {
                        float step = (endOffset - startOffset) / numSteps;
                        for (int j = 1; j <= gapCount; j++) {
                            int target = prev + j;
                            dataSourceArr[target] = new DataSource(((BooleanSupplier) arrayList.get(target)).type, j * step + startOffset);
                        }
                    }
                    prev = i;
                }
            }
        }
        // result starts as a list built from the resolved stops. Inserting and removing stops
        // there shifts its indices away from dataSourceArr.
        ArrayList result = ListBuilders.toArrayList(dataSourceArr);
        int lastIndex = length - 1;
        int shift = 0;
        // Only interior stops are checked as colour hints; a colourless first or last stop is left
        // as it is.
        for (int i = 1; i < lastIndex; i++) {
            // A stop without a color is a color hint.
            if (dataSourceArr[i].stopType == null) {
                // shift maps an index in dataSourceArr to the matching index in result. Removing a
                // hint lowers it by one, and expanding a hint into nine stops raises it by eight.
                int index = i + shift;
                if (index >= 1) {
                    int prevIndex = index - 1;
                    Float prevOffset = ((DataSource) result.get(prevIndex)).fraction;
                    int nextIndex = index + 1;
                    Float nextOffset = ((DataSource) result.get(nextIndex)).fraction;
                    Float hintOffset = ((DataSource) result.get(index)).fraction;
                    if (prevOffset != null && nextOffset != null && hintOffset != null) {
                        // v1 is the gap from the previous stop to the hint and v2 the gap from the
                        // hint to the next stop. For example, prev 0, hint 0.25 and next 1 give v1
                        // 0.25, v2 0.75 and diff 1.
                        float v1 = hintOffset - prevOffset;
                        float v2 = nextOffset - hintOffset;
                        float diff = nextOffset - prevOffset;
                        Integer startColor = ((DataSource) result.get(prevIndex)).stopType;
                        Integer endColor = ((DataSource) result.get(nextIndex)).stopType;
                        // When f_2.v(v1, v2) holds, the hint is dropped. When f_2.v(v1, 0) holds,
                        // the hint takes the next stop's colour, and when f_2.v(v2, 0) holds, it
                        // takes the previous stop's colour.
                        if (com.bumptech.glide.f_2.v(v1, v2)) {
                            result.remove(index);
                            shift--;
                        } else if (com.bumptech.glide.f_2.v(v1, 0.0F)) {
                            ((DataSource) result.get(index)).stopType = endColor;
                        } else if (com.bumptech.glide.f_2.v(v2, 0.0F)) {
                            ((DataSource) result.get(index)).stopType = startColor;
                        } else {
                            // Otherwise the hint is replaced by nine colourless stops, placed more
                            // densely on the wider side of the hint.
                            ArrayList newStops = new ArrayList<>(9);
                            // If v1 is wider, seven stops sit at 7/13 to 13/13 of v1 after prev
                            // (the last one lands on the hint itself), then two sit at 1/3 and 2/3
                            // of v2. If not, the layout is mirrored: two at 1/3 and 2/3 of v1,
                            // then seven from the hint at 0/13 to 6/13 of v2.
                            if (v1 > v2) {
                                for (int k = 0; k < 7; k++) {
                                    newStops.add(new DataSource(null, Float.valueOf((k + 7.0F) / 13.0F * v1 + prevOffset.floatValue())));
                                }
                                newStops.add(new DataSource(null, Float.valueOf(0.33333334F * v2 + hintOffset.floatValue())));
                                newStops.add(new DataSource(null, Float.valueOf(v2 * 0.6666667F + hintOffset.floatValue())));
                            } else {
                                newStops.add(new DataSource(null, Float.valueOf(0.33333334F * v1 + prevOffset.floatValue())));
                                newStops.add(new DataSource(null, Float.valueOf(0.6666667F * v1 + prevOffset.floatValue())));
                                for (int k = 0; k < 7; k++) {
                                    newStops.add(new DataSource(null, Float.valueOf(k / 13.0F * v2 + hintOffset.floatValue())));
                                }
                            }
                            float startRatio = v1 / diff;
                            // The exponent is chosen so that (v1 / diff) raised to it equals 0.5,
                            // which makes the hint's position blend exactly halfway. For v1/diff =
                            // 0.25 the exponent is 0.5, so a stop at 0.25 blends at 0.5 and a stop
                            // at 0.5 blends at about 0.707.
                            double exponent = Math.log(0.5) / (float) Math.log(startRatio);
                            Iterator iterator = newStops.iterator();
                            Intrinsics.checkNotNullExpressionValue("iterator(...)", iterator);
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                Intrinsics.checkNotNullExpressionValue("next(...)", next);
                                DataSource p = (DataSource) next;
                                Float pOffset = p.fraction;
                                if (pOffset == null) {
                                    continue;
                                }
                                float interpolatedOffset = (float) Math.pow((pOffset - prevOffset) / diff, exponent);
                                // The blend is written only when the curve value is finite and
                                // both neighbouring colours exist; otherwise the new stop keeps a
                                // null colour.
                                if (Math.abs(interpolatedOffset) <= Float.MAX_VALUE && !Float.isNaN(interpolatedOffset) && startColor != null) {
                                    int intValue = startColor.intValue();
                                    if (endColor != null) {
                                        p.stopType = ColorBlender.blend(interpolatedOffset, intValue, endColor.intValue());
                                    }
                                }
                            }
                            // The hint is removed first and the nine stops are inserted at its
                            // position. That is a net gain of eight entries, which the shift below
                            // accounts for.
                            result.remove(index);
                            result.addAll(index, newStops);
                            shift += 8;
                        }
                    }
                }
            }
        }
        return result;
    }

    public static final BitmapDrawable createToolbarIcon(HeaderToolbar toolbar, Drawable drawable) {
        Intrinsics.checkNotNullParameter("toolbar", toolbar);
        Intrinsics.checkNotNullParameter("drawable", drawable);
        // Unit 1 of applyDimension is density-independent pixels, so the icon is 24dp tall. At
        // densityDpi 480 (scale 3) that is 72 pixels.
        int iconSize = (int) TypedValue.applyDimension(1, 24.0F, toolbar.getResources().getDisplayMetrics());
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        int iconWidth;
        // Width keeps the drawable's aspect ratio. A 48x24 intrinsic drawable at a 72px height
        // gives a width of 144; an unknown size (zero or less) falls back to a square.
        if (drawableWidth > 0 && drawableHeight > 0) {
            iconWidth = (int) (iconSize * ((float) drawableWidth / drawableHeight));
        } else {
            iconWidth = iconSize;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() == null) {
                throw new IllegalArgumentException("bitmap is null");
            }
            // An existing bitmap is reused without copying when it already has the target size;
            // otherwise a filtered scaled copy is made.
            if (iconWidth == bitmapDrawable.getBitmap().getWidth() && iconSize == bitmapDrawable.getBitmap().getHeight()) {
                bitmap = bitmapDrawable.getBitmap();
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), iconWidth, iconSize, true);
            }
        } else {
            Rect bounds = drawable.getBounds();
            int savedLeft = bounds.left;
            int savedTop = bounds.top;
            int savedRight = bounds.right;
            int savedBottom = bounds.bottom;
            // Other drawables are drawn into a new ARGB_8888 bitmap using temporary bounds. The
            // caller's original bounds are saved first and put back afterwards, so the drawable is
            // left as it was.
            bitmap = Bitmap.createBitmap(iconWidth, iconSize, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, iconWidth, iconSize);
            drawable.draw(new Canvas(bitmap));
            drawable.setBounds(savedLeft, savedTop, savedRight, savedBottom);
        }
        // Marking the bitmap with the display density keeps the resulting BitmapDrawable from
        // scaling it a second time.
        bitmap.setDensity(toolbar.getResources().getDisplayMetrics().densityDpi);
        Resources resources = toolbar.getResources();
        Intrinsics.checkNotNullExpressionValue("getResources(...)", resources);
        return new BitmapDrawable(resources, bitmap);
    }

    public static boolean resolveBooleanAttribute(Context context, int attribute, boolean defaultValue) {
        TypedValue attributeValue = resolveAttributeValue(context, attribute);
        // 18 is TypedValue.TYPE_INT_BOOLEAN
        if (attributeValue != null && attributeValue.type == 18) {
            return attributeValue.data != 0;
        }
        return defaultValue;
    }

    public static TypedValue resolveAttributeValue(Context context, int attribute) {
        TypedValue value = new TypedValue();
        // References are resolved (the third argument is true), so the value returned is the final
        // one; null means the theme does not define the attribute.
        if (context.getTheme().resolveAttribute(attribute, value, true)) {
            return value;
        }
        return null;
    }

    /** Converts a length to a fraction of {@code size}; percentages are returned as they are. */
    public static Float toFraction(m_2 length, float size) {
        // A null length gives null, which interpolateStops treats as a missing offset.
        if (length == null) {
            return null;
        }
        // For ordinal 0 the value from a(0.0F) is divided by size, so 50 over a size of 200 gives
        // 0.25. Ordinal 1 returns a(1.0F) undivided, and any other ordinal throws.
        int ordinal = length.b.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new UnreachableBranchException(21);
            }
            return length.a(1.0F);
        }
        return Numbers.toFloat(length.a(0.0F)) / size;
    }

    public static final LazyAnnotations wrapAnnotations(AppDatabaseHolder holder, AnnotationsOwner annotationsOwner) {
        Intrinsics.checkNotNullParameter("<this>", holder);
        Intrinsics.checkNotNullParameter("annotationsOwner", annotationsOwner);
        // A new LazyAnnotations is built on every call, always with false as the third argument.
        return new LazyAnnotations(holder, annotationsOwner, false);
    }

    /**
     * The result set is passed into the OverrideCollector together with the error reporter and the
     * static flag. Whatever ends up in it is returned in insertion order. The numbers passed to
     * throwNullParameter choose which parameter name and method name appear in the error message.
     */
    public static LinkedHashSet collectOverrides(Name name, Collection membersFromSuperClasses, Collection membersFromCurrent, ClassDescriptor newOwner, ErrorReporter errorReporter, OverridingUtil overridingUtil, boolean isStaticMember) {
        if (name == null) {
            throwNullParameter(12);
            throw null;
        } else if (membersFromSuperClasses == null) {
            throwNullParameter(13);
            throw null;
        } else if (newOwner == null) {
            throwNullParameter(15);
            throw null;
        } else if (errorReporter == null) {
            throwNullParameter(16);
            throw null;
        } else if (overridingUtil == null) {
            throwNullParameter(17);
            throw null;
        } else {
            LinkedHashSet overridden = new LinkedHashSet<>();
            overridingUtil.resolveOverrides(name, membersFromSuperClasses, membersFromCurrent, newOwner, new OverrideCollector(errorReporter, overridden, isStaticMember));
            return overridden;
        }
    }

    /**
     * membersFromSupertypes is not checked here. A null there is still caught inside
     * collectOverrides, which reports it under index 13.
     */
    public static LinkedHashSet resolveOverridesForNonStaticMembers(Name name, AbstractCollection membersFromSupertypes, Collection membersFromCurrent, ClassDescriptor classDescriptor, ErrorReporter errorReporter, OverridingUtil overridingUtil) {
        if (name == null) {
            throwNullParameter(0);
            throw null;
        }
        if (classDescriptor == null) {
            throwNullParameter(3);
            throw null;
        }
        if (errorReporter == null) {
            throwNullParameter(4);
            throw null;
        }
        if (overridingUtil == null) {
            throwNullParameter(5);
            throw null;
        }
        return collectOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false);
    }

    public static LinkedHashSet resolveOverridesForStaticMembers(Name name, Collection membersFromSupertypes, AbstractCollection membersFromCurrent, ClassLikeDescriptor classDescriptor, ErrorReporter errorReporter, OverridingUtil overridingUtil) {
        if (name == null) {
            throwNullParameter(6);
            throw null;
        }
        if (membersFromSupertypes == null) {
            throwNullParameter(7);
            throw null;
        }
        if (classDescriptor == null) {
            throwNullParameter(9);
            throw null;
        }
        if (errorReporter == null) {
            throwNullParameter(10);
            throw null;
        }
        if (overridingUtil == null) {
            throwNullParameter(11);
            throw null;
        }
        return collectOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true);
    }

    public static final Class loadClassOrNull(ClassLoader classLoader, String fqName) {
        Intrinsics.checkNotNullParameter("fqName", fqName);
        try {
            // initialize is false, so loading does not run the class's static initialisers. Only
            // ClassNotFoundException becomes null; other loading errors still propagate.
            return Class.forName(fqName, false, classLoader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static final void requireJsonEncoder(RequestValidator encoder) {
        Intrinsics.checkNotNullParameter("<this>", encoder);
        if ((encoder instanceof RequestValidator ? encoder : null) == null) {
            // The exception message ends with the encoder's runtime class name, appended by
            // ConstantsMap.appendClassName.
            StringBuilder builder = new StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
            Class encoderClass = encoder.getClass();
            String message = ConstantsMap.appendClassName(ReflectionSupport.factory, encoderClass, builder);
            throw new IllegalStateException(message);
        }
    }

    /** Takes a pooled statement with room for at least {@code argCount} arguments, or creates one. */
    public static SqlStatement acquireStatement(int argCount, String query) {
        Intrinsics.checkNotNullParameter("query", query);
        TreeMap pool = SqlStatement.POOL;
        synchronized (pool) {
            // ceilingEntry picks the smallest pooled capacity that is at least argCount. For
            // example, with keys {2, 5, 10} and argCount 3 it takes 5. The entry is removed so
            // that two callers cannot get the same statement.
            Map.Entry entry = pool.ceilingEntry(argCount);
            if (entry != null) {
                pool.remove(entry.getKey());
                SqlStatement statement = (SqlStatement) entry.getValue();
                statement.query = query;
                statement.argCount = argCount;
                return statement;
            }
        }
        // When no pooled statement is large enough, a new one sized exactly to argCount is created
        // outside the lock.
        SqlStatement statement = new SqlStatement(argCount);
        statement.query = query;
        statement.argCount = argCount;
        return statement;
    }

    public static final JsonDecoder requireJsonDecoder(DownloadState decoder) {
        Intrinsics.checkNotNullParameter("<this>", decoder);
        JsonDecoder jsonDecoder;
        // Anything that is not a JsonDecoder is rejected with an IllegalStateException naming its
        // runtime class.
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder == null) {
            StringBuilder builder = new StringBuilder("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
            Class decoderClass = decoder.getClass();
            String message = ConstantsMap.appendClassName(ReflectionSupport.factory, decoderClass, builder);
            throw new IllegalStateException(message);
        }
        return jsonDecoder;
    }

    public static String toLowerAscii(String str) {
        int length = str.length();
        // The string is copied only from the first uppercase letter onward; a string with no A to
        // Z returns the same instance. XOR with 0x20 clears the case bit, turning 'A' (0x41) into
        // 'a' (0x61). Non-ASCII letters are never changed.
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                char[] chars = str.toCharArray();
                for (; i < length; i++) {
                    char cur = chars[i];
                    if (cur >= 'A' && cur <= 'Z') {
                        chars[i] = (char) (cur ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return str;
    }

    public static String toUpperAscii(String str) {
        int length = str.length();
        // Mirror of toLowerAscii: XOR with 0x20 sets the case bit, turning 'a' into 'A'. Input
        // without a to z is returned unchanged as the same instance.
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            if (ch >= 'a' && ch <= 'z') {
                char[] chars = str.toCharArray();
                for (; i < length; i++) {
                    char cur = chars[i];
                    if (cur >= 'a' && cur <= 'z') {
                        chars[i] = (char) (cur ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return str;
    }

    public static void validateKey(String name) {
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Key can not be null or empty");
        }
        for (int index = 0; index < name.length(); index++) {
            char ch = name.charAt(index);
            // The first character must be a lowercase letter or '*'. Later characters may also be
            // digits, '_', '-' or '.'. For example, "a1.b" passes, while "1a" fails at position 0
            // and "aB" fails at position 1.
            if (index == 0 && ch != '*' && !isLowerCase(ch)
                    || !isLowerCase(ch) && !isDigit(ch) && ch != '_' && ch != '-' && ch != '.' && ch != '*') {
                throw new IllegalArgumentException(String.format("Invalid character in key at position %d: '%c' (0x%04x)",
                        Integer.valueOf(index), Character.valueOf(ch), Integer.valueOf(ch)));
            }
        }
    }

    public static final long getFileSizeLimit(File file) {
        // The extension match ignores case. "photo.JPG" gets 50 × 1024 × 1024 = 52,428,800 bytes,
        // and every other file gets 104,857,600.
        long megabytes = FileNames.getExtension(file).equalsIgnoreCase("jpg") ? 50L : 100L;
        long kilo = 1024;
        return megabytes * kilo * kilo;
    }

    /** Returns the entry of 1..6 whose ordinal (entry - 1) equals {@code value}, or 1. */
    public static int lookupValue(int value) {
        // Values 0 to 5 map to 1 to 6: value 3 returns 4. Any other value, such as 9 or -1,
        // returns 1.
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int candidate = values[i];
            int ordinal = candidate - 1;
            if (candidate == 0) {
                throw null;
            }
            if (ordinal == value) {
                return candidate;
            }
        }
        return 1;
    }

    public static AnimationLoop lazySoft(CacheOperationLambda computeValue, PendingAction initializer) {
        // Only initializer is checked for null; computeValue is passed through as given.
        if (initializer == null) {
            throw new IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null");
        }
        return new AnimationLoop(computeValue, initializer);
    }

    public static void throwNullParameter(int index) {
        String msg;
        // Index 18 is a null-return error and needs only two format arguments: the class, then the
        // method. Every other index is a parameter error that formats the parameter name, the
        // class and the method.
        Object[] args = new Object[index == 18 ? 2 : 3];
        String str = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        // Indexes 0 to 5 belong to resolveOverridesForNonStaticMembers, 6 to 11 to the static
        // variant, 12 to 17 to resolveOverrides, and 19 and 20 to getAnnotationParameterByName.
        // Within each group of six, the offset picks the parameter name, and offset 0 falls to
        // "name".
        switch (index) {
            case 1:
            case 7:
            case 13:
                args[0] = "membersFromSupertypes";
                break;
            case 2:
            case 8:
            case 14:
                args[0] = "membersFromCurrent";
                break;
            case 3:
            case 9:
            case 15:
                args[0] = "classDescriptor";
                break;
            case 4:
            case 10:
            case 16:
                args[0] = "errorReporter";
                break;
            case 5:
            case 11:
            case 17:
                args[0] = "overridingUtil";
                break;
            case 18:
                str = "@NotNull method %s.%s must not return null";
                args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
                break;
            case 20:
                args[0] = "annotationClass";
                break;
            default:
                args[0] = "name";
                break;
        }
        if (index == 18) {
            args[1] = "resolveOverrides";
        } else {
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
        }
        switch (index) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                args[2] = "resolveOverridesForStaticMembers";
                break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                args[2] = "resolveOverrides";
                break;
            case 18:
                break;
            case 19:
            case 20:
                args[2] = "getAnnotationParameterByName";
                break;
            default:
                args[2] = "resolveOverridesForNonStaticMembers";
                break;
        }
        msg = String.format(str, args);
        // Index 18 throws IllegalStateException; every other index throws
        // IllegalArgumentException.
        switch (index) {
            case 18:
                throw new IllegalStateException(msg);
            default:
                throw new IllegalArgumentException(msg);
        }
    }

    public static Classifier findPropertyByName(Name name, ClassDescriptor annotationClass) {
        if (name == null) {
            throwNullParameter(19);
            throw null;
        }
        if (annotationClass == null) {
            throwNullParameter(20);
            throw null;
        }
        // The lookup works only when there is exactly one supertype; none or several returns null.
        // The first declared member whose name equals the requested name wins.
        Collection superTypes = annotationClass.getSupertypes();
        if (superTypes.size() != 1) {
            return null;
        }
        ClassWithMembers superClass = (ClassWithMembers) (MemberDescriptor) superTypes.iterator().next();
        for (Classifier member : (List<Classifier>) superClass.getDeclaredMembers()) {
            if (((NamedDescriptor) member).getName().equals(name)) {
                return member;
            }
        }
        return null;
    }

    public static boolean equalsIgnoreCase2(CharSequence sequence, String str) {
        int length = sequence.length();
        // The same object, or two strings with the same content, match at once; a difference in
        // length never matches.
        if (sequence != str) {
            if (length == str.length()) {
                for (int i = 0; i < length; i++) {
                    char me = sequence.charAt(i);
                    char other = str.charAt(i);
                    if (me != other) {
                        // Letters only match when their lower-cased forms are the same ASCII letter.
                        char letterIndex = (char) ((me | 0x20) - 97);
                        if (letterIndex >= 26 || letterIndex != (char) ((other | 0x20) - 97)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public static boolean isLetter(char ch) {
        return isLowerCase(ch) || (ch >= 'A' && ch <= 'Z');
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isLowerCase(char ch) {
        return ch >= 'a' && ch <= 'z';
    }

    public static String describeValue(String str, Object value) {
        Intrinsics.checkNotNullParameter("value", value);
        // Only value is checked for null. ("Width", 5) gives "Width value: 5", and a null str
        // produces "null value: ...".
        return str + " value: " + value;
    }
}
