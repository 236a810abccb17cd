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
    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    // Flag 1 appends the return type, flag 2 the name.
    public static String describeSignature(HttpRequest function, int flags) {
        boolean withName;
        boolean withReturnType;
        withReturnType = (flags & 1) != 0;
        withName = (flags & 2) != 0;
        // The string is the optional name, then the parameter types in parentheses, then the
        // optional return type. A constructor is named <init> and always ends in V; getJvmName
        // passes 3, so both name and return type appear.
        StringBuilder builder = new StringBuilder();
        if (withName) {
            builder.append((function instanceof ConstructorDescriptor) ? "<init>" : ((RequestValidator) function).getName().asString());
        }
        builder.append("(");
        // The receiver type, when there is one, is written first inside the parentheses, ahead of
        // the declared parameters.
        ReceiverParameter receiver = function.getReceiverParameter();
        TypeRenderer renderer = TypeRenderer.DEFAULT;
        if (receiver != null) {
            PageRef receiverType = receiver.getType();
            builder.append(ContinuationKt.mapType(receiverType, RenderOptions.DEFAULT, renderer));
        }
        for (ValueParameter parameter : (List<ValueParameter>) function.getValueParameters()) {
            PageRef parameterType = parameter.getType();
            builder.append(ContinuationKt.mapType(parameterType, RenderOptions.DEFAULT, renderer));
        }
        builder.append(")");
        if (withReturnType) {
            if ((function instanceof ConstructorDescriptor)) {
                builder.append("V");
            } else {
                PageRef returnType = function.getReturnType();
                i_2.c(returnType);
                // A Unit return is written as V unless the type is nullable or the function is a
                // CacheRepository; in those cases the mapped type is written instead.
                if (!KeyboardRunnable.isTypeOf(returnType, LifecycleEvent.UNIT) || SpecialTypes.isNullable(returnType) || ((function instanceof CacheRepository))) {
                    builder.append(ContinuationKt.mapType(
                                    returnType,
                                    RenderOptions.DEFAULT,
                                    renderer
                            )
                    );
                } else
                    builder.append("V");
            }
        }

        return builder.toString();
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

    public static final String getJvmName(DownloadState declaration) {

        i_2.f("<this>", declaration);
        // Returns null in three cases: the declaration is excluded, its container is not a
        // NamedDeclaration or has a special name, or its original is not a CacheItem.
        if (DescriptorUtils.isExcluded(declaration)) return null;

            ContainingDeclaration container = declaration.getContainingDeclaration();
            NamedDeclaration namedContainer;
            if ((container instanceof NamedDeclaration)) {
                namedContainer = (NamedDeclaration) container;
            } else
                namedContainer = null;

            if (namedContainer == null || namedContainer.getName().isSpecial)
                return null;

            Object original = declaration.getOriginal();
            CacheItem originalItem;
            if ((original instanceof CacheItem)) {
                originalItem = (CacheItem) original;
            } else
                originalItem = null;

            // The container gives the owner part, and describeSignature with flags 3 gives the
            // name, the parameters and the return type.
            return (originalItem == null) ? null : ResultKt.buildSignature(namedContainer, describeSignature(originalItem, 3));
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
    public static long[] concat(long[]... arrays) {
        long total = 0L;
        for (long[] array : arrays) {
            total += array.length;
        }

        byte fitsInInt = 1;
        String messageFormat = "the total number of elements (%s) in the arrays must fit in an int";
        // A total is valid only if it survives a round trip through int; the message and the
        // result of that test go to the check below, before the array is allocated.
        if (total != (long) ((int) total)) {
            fitsInInt = 0;
        }

        com.bumptech.glide.f_2.d(total, messageFormat, fitsInInt == 1);
        long[] result = new long[(int) total];

        int offset = 0;
        for (long[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }

        return result;
    }

    /**
     * True when the two values share at least one set bit: 0b0110 and 0b0011 share 0b0010.
     */
    public static final boolean hasFlag(int mask, int flags) {
        return (mask & flags) != 0;
    }

    /**
     * Reads into a buffer of bufferSize bytes until read returns a negative count, and returns the
     * total number of bytes written. Neither stream is closed or flushed. Any failure, IOException
     * included, is rethrown unchanged through sneakyThrow, so callers see checked exceptions this
     * method does not declare.
     */
    public static final long copyTo(InputStream input, OutputStream output, int bufferSize) {
        try {
            i_2.f("<this>", input);
            i_2.f("out", output);

            long total = 0L;
            byte[] buffer = new byte[bufferSize];
            int count = input.read(buffer);
            while (count >= 0) {
                output.write(buffer, 0, count);
                total += count;
                count = input.read(buffer);
            }

            return total;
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
            ClassifierRef classifier,
            List<ProjectionPair> arguments,
            boolean nullable,
            List annotations
    ) {
        i_2.f("<this>", classifier);
        i_2.f("arguments", arguments);
        i_2.f("annotations", annotations);
        ClassLike classLike;
        if (classifier instanceof ClassLike) {
            classLike = (ClassLike) classifier;
        } else
            classLike = null;

        ClassDescriptor descriptor = (classLike != null) ? classLike.getDescriptor() : null;
        if (descriptor == null)
            throw new ReflectionError("Cannot create type for an unsupported classifier: " + classifier + " (" + classifier.getClass() + ')');

        TypeConstructor typeConstructor = descriptor.getTypeConstructor();
        i_2.e("getTypeConstructor(...)", typeConstructor);

        List<CounterSource> parameters = typeConstructor.getParameters();
        i_2.e("getParameters(...)", parameters);
        if (parameters.size() != arguments.size()) {
            throw new IllegalArgumentException("Class declares " + parameters.size() + " type parameters, but " + arguments.size() + " were provided.");
        }
        Annotations typeAnnotations = !annotations.isEmpty() ? Annotations.EMPTY : (Annotations.EMPTY);
        List<CounterSource> typeParameters = typeConstructor.getParameters();
        i_2.e("getParameters(...)", typeParameters);
        int i = 0;
        Iterable<ProjectionPair> items = arguments;
        ArrayList projections = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
        for (Object item : items) {

            TypeProjection projection;
            PageRef argumentType;

            // Guards the int index against wrapping on very long input; throw null is reached only
            // if the overflow call returns.
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            ProjectionPair typeArgument = (ProjectionPair) item;
            TypeWrapper typeArgumentType = (TypeWrapper) typeArgument.type;
            // An argument without a type leaves argumentType null, and only the null-kind case
            // below works without one.
            if (typeArgumentType != null) {
                argumentType = typeArgumentType.type;
            } else {
                argumentType = null;
            }
            // A null kind becomes -1. Any other kind goes through a lookup table by its ordinal to
            // cases 1 to 3, and any other result reaches default.
            switch (typeArgument.kind == null ? -1 : rl.a_2.$SwitchMap$ql$a0_2[typeArgument.kind.ordinal()]) {
                case -1:
                    // No projection kind: use the class's own type parameter.
                    projection = new TypeProjection(typeParameters.get(i));
                    break;
                // Cases 1, 2 and 3 wrap the argument's type as invariant, in and out respectively.
                case 1:

                    Variance invariant = Variance.INVARIANT;
                    i_2.c(argumentType);
                    projection = new TypeProjection(argumentType, invariant);
                    break;
                case 2:

                    Variance inVariance = Variance.IN_VARIANCE;
                    i_2.c(argumentType);
                    projection = new TypeProjection(argumentType, inVariance);
                    break;
                case 3:

                    Variance outVariance = Variance.OUT_VARIANCE;
                    i_2.c(argumentType);
                    projection = new TypeProjection(argumentType, outVariance);
                    break;
                default:
                    throw new UnreachableBranchException(21);

            }
            projections.add(projection);
            i++;

        }
        return new TypeWrapper(TypeFactory.simpleType((List<TypeProjection>) projections, typeAnnotations, typeConstructor, nullable), null);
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
        return wrappedContext.getResources().getDrawable(id, theme);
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
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyTo(inputStream, output, 8192);
        byte[] byteArray = output.toByteArray();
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
    public static final FqName relativeTo(FqName name, FqName prefix) {
        i_2.f("<this>", name);
        FqNameUnsafe nameUnsafe = name.unsafeName;
        i_2.f("prefix", prefix);
        FqNameUnsafe prefixUnsafe = prefix.unsafeName;
        // A non-root prefix that differs from the name must match the start of the name and be
        // followed by a dot; otherwise the name is returned unchanged. For example, a.bc with
        // prefix a.b fails the dot test.
        if (!name.equals(prefix) && !prefixUnsafe.isRoot()) {
            String nameText = nameUnsafe.value;
            String prefixText = prefixUnsafe.value;
            if (!strings.DebugChecks.startsWith(nameText, prefixText, false)) {
                return name;
            }
            if (nameText.charAt(prefixText.length()) != '.') {
                return name;
            }
        }
        if (prefixUnsafe.isRoot()) {
            return name;
        }
        if (name.equals(prefix)) {
            return FqName.ROOT;
        }
        String nameText = nameUnsafe.value;
        String prefixText = prefixUnsafe.value;
        // Skips the prefix and its dot: a.b.c relative to a.b gives c.
        String relative = nameText.substring(prefixText.length() + 1);
        i_2.e("substring(...)", relative);
        return new FqName(relative);
    }

    /**
     * Alpha is scaled from 0-255 to 0-1 and shown with three decimals: 0x80FF0000 gives
     * rgba(255,0,0,0.502). Locale.US keeps the decimal separator a dot.
     */
    public static java.lang.String toRgbaString(int color) {
        double alpha = android.graphics.Color.alpha(color) / 255.0;
        Object[] components = new Object[]{android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color), alpha};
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

    public static final kotlin.Pair pair(Object first, Object second) {
        return new kotlin.Pair(first, second);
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
