/*
 * Static helpers for several separate jobs: building signature strings and JVM names for
 * declarations, building parameterized types from a classifier and projections, copying and
 * reading streams, loading drawables through a themed path with a plain fallback, and small
 * helpers for arrays, bit masks, rectangles, qualified names, colors, URIs and hashes. getJvmName
 * builds on describeSignature, readBytes on copyTo and loadDrawable on getThemedDrawable; the
 * other helpers stand alone. Two static fields hold shared state: frameworkAvailable, which
 * loadDrawable turns off and never turns back on, and holder, filled by ensureInitialized.
 * Subclasses supply the abstract instance hooks.
 */
package compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputFilter;
import android.text.method.TransformationMethod;

import app.util2.BridgeHelper;

import callbacks.Callback;

import model.CacheItem;
import model.CacheRepository;
import model.ProgressListener;
import model.ReceiverParameter;
import model.RequestValidator;
import model.ValueParameter;

import names.FqName;
import names.FqNameUnsafe;

import render.TypeRenderer;

import resolve.DescriptorUtils;

import results.ResultKt;

import threads.DaemonFlagThreadFactory;

import errors.UnreachableBranchException;

import failures.ReflectionError;

import messages.Messages;

import themes.ThemedContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jl.i_2;

import reflect.ClassifierRef;
import reflect.ContinuationKt;
import reflect.ProjectionPair;

import wrappers.ClassLike;
import wrappers.TypeWrapper;

import types.Annotations;
import types.PageRef;
import types.SpecialTypes;
import types.TypeConstructor;
import types.TypeFactory;
import types.TypeProjection;
import types.Variance;

import arguments.TypeArguments;

import collections.ArrayUtils;
import collections.CollectionUtils;

import mapping.CacheUtil;
import mapping.RenderOptions;

import builtins.KeyboardRunnable;
import builtins.LifecycleEvent;

import descriptors.ClassDescriptor;
import descriptors.ConstructorDescriptor;
import descriptors.ContainingDeclaration;
import descriptors.CounterSource;
import descriptors.DownloadState;
import descriptors.HttpRequest;
import descriptors.NamedDeclaration;

public abstract class CompatUtils {
    /**
     * Sizes the fixed pool to one less than the processor count, clamped to two through four
     * threads: eight processors give min(7, 4) = 4, two give min(1, 4) = 1, which is raised to 2.
     * Every thread gets the daemon flag through the thread factory.
     */
    public static final ExecutorService createThreadPool(boolean isDaemon) {
        final DaemonFlagThreadFactory daemonThreadFactory = new DaemonFlagThreadFactory(isDaemon);
        final int corePoolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        return Executors.newFixedThreadPool(corePoolSize, daemonThreadFactory);
    }

    /**
     * Takes the message first and the checked object second; only a null object throws, and it
     * carries that message.
     */
    public static void checkNotNull(String lMessage, Object lObj) {
        if (lObj == null) {
            throw new NullPointerException(lMessage);
        }
    }

    // Flag 1 appends the return type, flag 2 the name.
    public static String describeSignature(HttpRequest httpRequest, int lFlags) {
        boolean lName;
        boolean lType;
        lType = (lFlags & 1) != 0;
        lName = (lFlags & 2) != 0;
        // The string is the optional name, then the parameter types in parentheses, then the
        // optional return type. A constructor is named <init> and always ends in V; getJvmName
        // passes 3, so both name and return type appear.
        StringBuilder lStrBuilder2 = new StringBuilder();
        if (lName) {
            String lTmp = (httpRequest instanceof ConstructorDescriptor) ? "<init>" : ((RequestValidator) httpRequest).getName().asString();
            lStrBuilder2.append(lTmp);
        }
        lStrBuilder2.append("(");
        // The receiver type, when there is one, is written first inside the parentheses, ahead of
        // the declared parameters.
        ReceiverParameter lReceiver = httpRequest.getReceiverParameter();
        TypeRenderer lRenderer = TypeRenderer.DEFAULT;
        if (lReceiver != null) {
            PageRef lReceiverType = lReceiver.getType();
            lStrBuilder2.append((CacheUtil) ContinuationKt.mapType(lReceiverType, RenderOptions.DEFAULT, lRenderer));
        }
        for (ValueParameter lParameter : (List<ValueParameter>) httpRequest.getValueParameters()) {
            PageRef lParameterType = ((ProgressListener) lParameter).getType();
            lStrBuilder2.append((CacheUtil) ContinuationKt.mapType(lParameterType, RenderOptions.DEFAULT, lRenderer));
        }
        lStrBuilder2.append(")");
        if (lType) {
            if ((httpRequest instanceof ConstructorDescriptor)) {
                lStrBuilder2.append("V");
            } else {
                PageRef lReturnType = httpRequest.getReturnType();
                i_2.c(lReturnType);
                // A Unit return is written as V unless the type is nullable or the request is a
                // CacheRepository; in those cases the mapped type is written instead.
                if (!KeyboardRunnable.isTypeOf(lReturnType, LifecycleEvent.UNIT) || SpecialTypes.isNullable(lReturnType) || ((httpRequest instanceof CacheRepository))) {
                    lStrBuilder2.append((CacheUtil) ContinuationKt.mapType(
                                    lReturnType,
                                    RenderOptions.DEFAULT,
                                    lRenderer
                            )
                    );
                } else
                    lStrBuilder2.append("V");
            }
        }

        String lStr = lStrBuilder2.toString();
        return lStr;
    }

    /**
     * Creates the holder only while it is still null, and makes the assignment under the class
     * lock.
     */
    public static final void ensureInitialized() {
        if (holder == null) {
            synchronized (CompatUtils.class) {
                if (holder == null) {
                    holder = new BridgeHelper(28);
                }
            }
        }
    }

    public static final String getJvmName(DownloadState httpRequest) {

        i_2.f("<this>", httpRequest);
        // Returns null in three cases: the declaration is excluded, its container is not a
        // NamedDeclaration or has a special name, or its original is not a CacheItem.
        if (DescriptorUtils.isExcluded(httpRequest)) return null;

            ContainingDeclaration lClassifierDescriptor = httpRequest.getContainingDeclaration();
            NamedDeclaration lNamedDescriptor;
            if ((lClassifierDescriptor instanceof NamedDeclaration)) {
                lNamedDescriptor = (NamedDeclaration) lClassifierDescriptor;
            } else
                lNamedDescriptor = null;

            if (lNamedDescriptor == null || lNamedDescriptor.getName().isSpecial)
                return null;

            Object lMemberDescriptor = httpRequest.getOriginal();
            CacheItem lCi;
            if ((lMemberDescriptor instanceof CacheItem)) {
                lCi = (CacheItem) lMemberDescriptor;
            } else
                lCi = null;

            // The container gives the owner part, and describeSignature with flags 3 gives the
            // name, the parameters and the return type.
            return (lCi == null) ? null : ResultKt.buildSignature(lNamedDescriptor, describeSignature(lCi, 3));
    }

    public static final int getArgumentCount(TypeArguments typeArguments) {
        i_2.f("<this>", typeArguments);
        return typeArguments.getArguments().size();
    }

    /**
     * Joins the arrays in argument order: {1, 2} and {3} give {1, 2, 3}, and no arrays give an
     * empty result. Lengths are summed as a long, so an oversized total can be detected before it
     * wraps.
     */
    public static long[] concat(long[]... lEdges) {
        long lElements = 0L;
        for (long[] lEdge : lEdges) {
            lElements += lEdge.length;
        }

        byte lHasVar2 = 1;
        String lInfoStringFmt = "the total number of elements (%s) in the arrays must fit in an int";
        // A total is valid only if it survives a round trip through int; the message and the
        // result of that test go to the check below, before the array is allocated.
        if (lElements != (long) ((int) lElements)) {
            lHasVar2 = 0;
        }

        com.bumptech.glide.f_2.d(lElements, lInfoStringFmt, lHasVar2 == 1);
        long[] lCap = new long[(int) lElements];

        int i = 0;
        for (long[] lEdge : lEdges) {
            System.arraycopy(lEdge, 0, lCap, i, lEdge.length);
            i += lEdge.length;
        }

        return lCap;
    }

    /**
     * True when the two values share at least one set bit: 0b0110 and 0b0011 share 0b0010.
     */
    public static final boolean hasFlag(int lMask, int lFlags) {
        return (lMask & lFlags) != 0;
    }

    /**
     * Reads into a buffer of lMask bytes until read returns a negative count, and returns the
     * total number of bytes written. Neither stream is closed or flushed. Any failure, IOException
     * included, is rethrown unchanged through sneakyThrow, so callers see checked exceptions this
     * method does not declare.
     */
    public static final long copyTo(InputStream lInStream, OutputStream lOutStream, int lMask) {
        try {
            i_2.f("<this>", lInStream);
            i_2.f("out", lOutStream);

            long lFlags2 = 0L;
            int lMask2 = lMask;
            byte[] lLambdaST2 = new byte[lMask2];
            int lBytes = lInStream.read(lLambdaST2);
            while (lBytes >= 0) {
                lOutStream.write(lLambdaST2, 0, lBytes);
                lFlags2 += (long) lBytes;
                lBytes = lInStream.read(lLambdaST2);
            }

            return lFlags2;
        } catch (Throwable thrown) {
            throw CompatUtils.<RuntimeException>sneakyThrow(thrown);
        }
    }

    /**
     * Builds a type from a classifier plus one projection for each declared type parameter, in
     * order. A classifier that is not a ClassLike with a descriptor throws ReflectionError. A
     * count mismatch throws IllegalArgumentException before any projection is built. The boolean
     * is passed unchanged to TypeFactory.simpleType.
     */
    public static final TypeWrapper createSimpleType(
            ClassifierRef lClassifier,
            List<ProjectionPair> lArguments,
            boolean lLambdaSU,
            List lArguments2
    ) {
        i_2.f("<this>", lClassifier);
        i_2.f("arguments", lArguments);
        i_2.f("annotations", lArguments2);
        ClassLike lClassDescriptor2;
        if (lClassifier instanceof ClassLike) {
            lClassDescriptor2 = (ClassLike) lClassifier;
        } else
            lClassDescriptor2 = null;

        ClassDescriptor lType = (lClassDescriptor2 != null) ? lClassDescriptor2.getDescriptor() : null;
        if (lType == null)
            throw new ReflectionError("Cannot create type for an unsupported classifier: " + lClassifier + " (" + lClassifier.getClass() + ')');

        TypeConstructor lTypeConstructor = lType.getTypeConstructor();
        i_2.e("getTypeConstructor(...)", lTypeConstructor);

        List<CounterSource> lParam = lTypeConstructor.getParameters();
        i_2.e("getParameters(...)", lParam);
        if (lParam.size() != lArguments.size()) {
            throw new IllegalArgumentException("Class declares " + lParam.size() + " type parameters, but " + lArguments.size() + " were provided.");
        }
        Annotations lParam2 = !lArguments2.isEmpty() ? Annotations.EMPTY : (Annotations.EMPTY);
        List<CounterSource> lTypeParams = lTypeConstructor.getParameters();
        i_2.e("getParameters(...)", lTypeParams);
        int i = 0;
        Iterable<ProjectionPair> lItems = lArguments;
        ArrayList lProjections = new ArrayList(CollectionUtils.sizeOrDefault(lItems, 10));
        for (Object lItem : lItems) {

            TypeProjection lType2;
            PageRef lType3;

            // Guards the int index against wrapping on very long input; throw null is reached only
            // if the overflow call returns.
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            ProjectionPair typeArgument = (ProjectionPair) lItem;
            TypeWrapper typeArgumentType = (TypeWrapper) typeArgument.type;
            // An argument without a type leaves lType3 null, and only the null-kind case below
            // works without one.
            if (typeArgumentType != null) {
                lType3 = typeArgumentType.type;
            } else {
                lType3 = null;
            }
            int kindIndex = i;
            // A null kind becomes -1. Any other kind goes through a lookup table by its ordinal to
            // cases 1 to 3, and any other result reaches default.
            switch (typeArgument.kind == null ? -1 : rl.a_2.$SwitchMap$ql$a0_2[typeArgument.kind.ordinal()]) {
                case -1:
                    // No projection kind: use the class's own type parameter.
                    lType2 = new TypeProjection((CounterSource) lTypeParams.get(kindIndex));
                    break;
                // Cases 1, 2 and 3 wrap the argument's type as invariant, in and out respectively.
                case 1:

                    Variance fact = Variance.INVARIANT;
                    i_2.c(lType3);
                    lType2 = new TypeProjection(lType3, fact);
                    break;
                case 2:

                    Variance fact2 = Variance.IN_VARIANCE;
                    i_2.c(lType3);
                    lType2 = new TypeProjection(lType3, fact2);
                    break;
                case 3:

                    Variance fact3 = Variance.OUT_VARIANCE;
                    i_2.c(lType3);
                    lType2 = new TypeProjection(lType3, fact3);
                    break;
                default:
                    throw new UnreachableBranchException(21);

            }
            lProjections.add(lType2);
            i++;

        }
        List<TypeProjection> lProjectionList = (List<TypeProjection>) lProjections;
        return new TypeWrapper(TypeFactory.simpleType(lProjectionList, lParam2, lTypeConstructor, lLambdaSU), null);
    }

    /**
     * While frameworkAvailable holds, tries the themed lookup first. Otherwise it falls back to
     * the wrapped context's resources, using the given theme or, if none is given, the wrapped
     * context's own theme.
     */
    public static Drawable loadDrawable(Context originalContext, Context wrappedContext,
                                        int id, Resources.Theme theme) {
        try {
            if (frameworkAvailable) {
                return getThemedDrawable(wrappedContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            // A missing class turns off the themed path for every later call, not only this one.
            frameworkAvailable = false;
        } catch (IllegalStateException e) {
            // For a context from another package, the wrapped context's getDrawable is used;
            // within the same package the exception is rethrown.
            if (!originalContext.getPackageName().equals(wrappedContext.getPackageName())) {
                return wrappedContext.getDrawable(id);
            } else {
                throw e;
            }
        } catch (Resources.NotFoundException e) {
            // Fall through to the plain resource lookup.
        }

        // The theme is filled in only on the fallback path; the themed path received the caller's
        // value as given.
        if (theme == null) {
            theme = wrappedContext.getTheme();
        }
        Resources res = wrappedContext.getResources();
        return res.getDrawable(id, theme);
    }

    /**
     * With a theme, wraps the context so lookups use that theme and the configuration of its
     * resources; with no theme, the context is used as it is.
     */
    public static Drawable getThemedDrawable(
            Context context, int id, Resources.Theme theme) {
        if (theme != null) {
            ThemedContextWrapper wrapper = new ThemedContextWrapper(context);
            wrapper.theme = theme;
            wrapper.applyConfiguration(theme.getResources().getConfiguration());
            context = wrapper;
        }
        return ResultKt.getDrawable(context, id);
    }

    /**
     * Folds the high 32 bits onto the low 32: for 0x1_0000_0001, 1 ^ 1 leaves the low half zero,
     * so the result is 0.
     */
    public static int hashLong(long l) {
        return (int) (l ^ (l >>> 32));
    }

    /**
     * Reads to the end of the stream into memory, with an initial capacity from available() but
     * never below 8192 bytes, and leaves the stream open.
     */
    public static final byte[] readBytes(InputStream inputStream) throws IOException {
        i_2.f("<this>", inputStream);
        ByteArrayOutputStream lOutStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyTo(inputStream, lOutStream, 8192);
        byte[] byteArray = lOutStream.toByteArray();
        i_2.e("toByteArray(...)", byteArray);
        return byteArray;
    }

    /**
     * Uses strict comparisons, so rectangles that only share an edge do not intersect: a rect1
     * with right 10 and a rect2 with left 10 give false.
     */
    public static final boolean intersects(Rect rect1, Rect rect2) {
        i_2.f("rect1", rect1);
        i_2.f("rect2", rect2);
        return (rect1.top < rect2.bottom) && (rect2.top < rect1.bottom) && (rect1.left < rect2.right) && (rect2.left < rect1.right);
    }

    // Strips the given prefix and its separating dot; a name equal to the prefix gives the root.
    public static final FqName relativeTo(FqName lClassName, FqName lExtension) {
        i_2.f("<this>", lClassName);
        FqNameUnsafe lWindow = lClassName.unsafeName;
        i_2.f("prefix", lExtension);
        FqNameUnsafe lValue = lExtension.unsafeName;
        // A non-root prefix that differs from the name must match the start of the name and be
        // followed by a dot; otherwise the name is returned unchanged. For example, a.bc with
        // prefix a.b fails the dot test.
        if (!lClassName.equals(lExtension) && !lValue.isRoot()) {
            String lConfig = lWindow.value;
            String lFileName = lValue.value;
            if (!strings.DebugChecks.startsWith(lConfig, lFileName, false)) {
                return lClassName;
            }
            if (lConfig.charAt(lFileName.length()) != '.') {
                return lClassName;
            }
        }
        if (lValue.isRoot()) {
            return lClassName;
        }
        if (lClassName.equals(lExtension)) {
            return FqName.ROOT;
        }
        String lValue2 = lWindow.value;
        String lFramesSize = lValue.value;
        // Skips the prefix and its dot: a.b.c relative to a.b gives c.
        String lResources = lValue2.substring(lFramesSize.length() + 1);
        i_2.e("substring(...)", lResources);
        return new FqName(lResources);
    }

    /**
     * Alpha is scaled from 0-255 to 0-1 and shown with three decimals: 0x80FF0000 gives
     * rgba(255,0,0,0.502). Locale.US keeps the decimal separator a dot.
     */
    public static java.lang.String toRgbaString(int color) {
        double a = (double) android.graphics.Color.alpha(color) / (double) 255;
        Object[] components = new Object[]{android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color), a};
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", components);

    }

    /**
     * Accepts only a file-scheme URI that has a path. Failing either check throws
     * IllegalArgumentException with a message built from the URI.
     */
    public static final File toFile(Uri uri) {
        if (!i_2.b(uri.getScheme(), "file")) {
            throw new IllegalArgumentException(Messages.prefixed(uri, "Uri lacks 'file' scheme: ").toString());
        } else {
            final String path = uri.getPath();
            if (path == null) {
                throw new IllegalArgumentException(Messages.prefixed(uri, "Uri path is null: ").toString());
            } else {
                return new File(path);
            }
        }
    }

    public static final kotlin.Pair pair(Object lArray2, Object duration) {
        return new kotlin.Pair(lArray2, duration);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast means the original throwable is thrown as it is; the RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Abstract instance hooks for subclasses; none of the static helpers in this class call them.
     */
    public abstract boolean isActive();

    public abstract void reportError(Throwable p0);

    public abstract TransformationMethod wrapTransformation(TransformationMethod p0);

    public abstract void setCallback(Callback p0);

    public abstract void setVisible(boolean p0);

    public abstract void setClickable(boolean p0);

    public abstract InputFilter[] applyFilters(InputFilter[] p0);

    // Cleared once the themed lookup fails with NoClassDefFoundError.
    public static volatile boolean frameworkAvailable = true;
    /**
     * Set by ensureInitialized when it finds the field null.
     */
    public static volatile BridgeHelper holder;

}
