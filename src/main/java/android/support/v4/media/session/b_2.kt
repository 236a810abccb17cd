/*
 * Holds an abstract base class whose integer x, when 15, switches its identity methods to the
 * simple class name, plus a companion of unrelated static helpers. The database helpers share one
 * path: f may run a block inline, while f and z otherwise hand off to A, which reuses the
 * dispatcher of an enclosing transaction or submits a task to the database's transaction executor.
 * s, t and e walk a runtime annotation reflectively and feed class ids, constants, enums, nested
 * annotations and arrays to visitors. The remaining helpers build resolve contexts, compute
 * progression end points, pick caches, validate arguments and convert values.
 */
package android.support.v4.media.session

import android.content.Context
import android.os.BadParcelableException
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.lifecycle.c0_2
import annotations.AnnotationList
import async.Builders
import async.CancellableResume
import binary.ArgumentVisitor
import binary.ClassAnnotationVisitor
import builtins.BuiltinNames
import builtins.PrimitiveKind
import cachekey.ImageCacheKey
import callbacks.Block
import checks.Assertions
import com.bumptech.glide.c_2
import com.facebook.react.bridge.ColorPropConverter
import com.facebook.react.bridge.JSApplicationCausedNativeException
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import constants.ClassLiteral
import decoding.InputBuffer
import descriptors.ClassOrPackage
import diskcache.DiskCache
import errors.CodedException
import imagerequest.CacheKind
import imagerequest.PictureRequest
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import json.JsonElements
import jvmtypes.JvmPrimitive
import lazyjava.ResolveContext
import lazymode.ThreadSafetyMode
import metadata.MetadataEntries
import names.ClassIdentifier
import names.QualifiedName
import names.SimpleName
import option.Absent
import option.Maybe
import option.Present
import platformmap.JavaToKotlinMap
import qualifiers.QualifierComputation
import reflectsource.AnnotationSource
import reflectsource.ConstantTypes
import reflectutil.ReflectClassUtil
import reflectutil.TypeParameterOwner
import resolver.JavaComponents
import resolver.TypeParamResolver
import serial.JsonBuilder
import shadow.ShadowSpec
import shared.ClassMapping
import shared.OperationHandle
import shared.OperationTask
import shared.Tracer
import stdhelpers.ArraysUtil
import stdhelpers.Lazies
import storage.Database
import storage.TransactionBody
import storage.TransactionElement
import storage.TransactionMarker
import storage.TransactionWrapper
import suspendimpl.ResumableImpl
import suspending.Resumable
import suspendutil.Interception
import targets.AnimatedTarget
import measurement.DeferredTask
import text.TextOps
import text.TextSplits
import typeparams.LazyTypeParamResolver

/**
 * Subclasses must implement m and v. The open methods i, l, n and o throw AbstractMethodError
 * unless a subclass overrides them, so the error surfaces only when one is called.
 */
abstract class b_2(@JvmField val x: Int) {

    /**
     * Fails through the `!!` if the input has no data. Otherwise checks that the buffer starts at
     * position 0 and is backed by an array at offset 0 before handing both to i.
     */
    open fun h(input: InputBuffer): MetadataEntries? {
        val buffer = input.data!!
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return i(input, buffer)
    }

    /**
     * For x == 15 the hash comes from toString, so it equals the hash of the simple class name.
     * Two instances of the same class with x == 15 then hash alike, matching their equal toString
     * output.
     */
    override fun hashCode(): Int {
        return when (x) {
            15 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (x) {
            15 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    open fun i(input: InputBuffer, buffer: ByteBuffer): MetadataEntries? = throw AbstractMethodError()

    open fun l(view: View, params: ViewGroup.MarginLayoutParams): Int = throw AbstractMethodError()

    abstract fun m(target: AnimatedTarget): Float

    open fun n(): Int = throw AbstractMethodError()

    open fun o(view: View, value: Int): ViewPropertyAnimator = throw AbstractMethodError()

    abstract fun v(target: AnimatedTarget, value: Float)

    companion object {

        // Runs block inside a transaction. If the caller's context already carries a
        // TransactionElement with a dispatcher, the block runs on that dispatcher through
        // Builders.runWith. Otherwise a cancellable continuation is built around the intercepted
        // caller and a DeferredTask is posted to the database's transaction executor.
        @JvmStatic
        fun A(database: Database, block: Function1<Any?, Any?>, continuation: Resumable): Any? {
            val transactionBlock = TransactionBody(block, null)
            // A context without a TransactionElement leaves the dispatcher null and takes the
            // executor path below.
            val element = continuation.getContext().get(TransactionElement.KEY) as TransactionElement?
            val dispatcher = if (element != null) {
                element.transactionDispatcher
            } else {
                null
            }
            if (dispatcher != null) {
                return Builders.runWith(dispatcher, transactionBlock, continuation)
            }
            // No transaction running yet: start one on the database's transaction executor.
            val cancellable = CancellableResume(1, Interception.intercepted(continuation))
            // Cancellability is initialised before the task is handed to the executor, which may
            // run it on another thread at once.
            cancellable.initCancellability()
            try {
                val executor = database.internalTransactionExecutor
                executor.execute(DeferredTask(cancellable, database, transactionBlock, 15, 0.toByte()))
            } catch (e: RejectedExecutionException) {
                // If the executor refuses the task, the waiting continuation is cancelled with
                // this exception instead of being left unresumed.
                cancellable.cancel(IllegalStateException("Unable to acquire a thread to perform the database transaction.", e))
            }
            return cancellable.getResult()
        }

        // Maps index 0, 1, 2 to 1, 2, 3 by searching for the value whose predecessor equals index.
        // For example, B(2) finds 3. Any index outside 0..2, such as 5 or -1, falls through to 1.
        @JvmStatic
        fun B(index: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (value in values) {
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        // Zero passes; a negative value throws, e.g. a(-3, "count") reports "count (-3) must be >=
        // 0".
        @JvmStatic
        fun a(value: Long, name: String) {
            if (value < 0L) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        @JvmStatic
        fun b(condition: Boolean) {
            if (!condition) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }

        // Builds a child context that keeps the parent's components. Its qualifiers are computed
        // lazily from owner with ThreadSafetyMode.NONE. With a typeParameterOwner, a new
        // LazyTypeParamResolver is created; without one, the parent's resolver is reused. Each
        // cast throws ClassCastException if the parent holds other types.
        @JvmStatic
        fun c(context: ResolveContext, owner: ClassOrPackage, typeParameterOwner: TypeParameterOwner? = null): ResolveContext {
            val qualifiers = Lazies.create(ThreadSafetyMode.NONE, QualifierComputation(5, context, owner, false))
            val components = context.components as JavaComponents
            val resolver: TypeParamResolver = if (typeParameterOwner != null) {
                LazyTypeParamResolver(context, owner, typeParameterOwner, 0)
            } else {
                context.typeParameterResolver as TypeParamResolver
            }
            return ResolveContext(components, resolver, qualifiers)
        }

        // Chooses by the request's cacheChoice: SMALL gives smallCache, DEFAULT gives
        // defaultCache, and any other kind gives null. Either returned cache may itself be null.
        @JvmStatic
        fun d(request: PictureRequest, smallCache: DiskCache?, defaultCache: DiskCache?, cacheKey: ImageCacheKey?): DiskCache? {
            val cacheChoice = request.cacheChoice
            if (cacheChoice == CacheKind.SMALL) {
                return smallCache
            }
            if (cacheChoice == CacheKind.DEFAULT) {
                return defaultCache
            }
            return null
        }

        // Converts a Java class into a ClassLiteral by first stripping and counting array
        // dimensions. For int[][] the loop counts 2 and reaches int. The primitive branch then
        // uses the primitive array name and lowers the count to 1, so the outer dimension wraps a
        // primitive-array type.
        @JvmStatic
        fun e(type: Class<*>): ClassLiteral {
            var currentClass = type
            var dimensions = 0
            while (currentClass.isArray) {
                dimensions++
                currentClass = currentClass.componentType
            }
            if (currentClass.isPrimitive) {
                // void is represented by the builtin unit name, keeping any counted dimensions.
                if (currentClass == Void.TYPE) {
                    val unitName = BuiltinNames.unitName.toSafe()
                    val classId = ClassIdentifier(unitName.parent(), unitName.raw.shortName())
                    return ClassLiteral(classId, dimensions)
                }
                val primitiveKind: PrimitiveKind = JvmPrimitive.byName(currentClass.name).primitiveKind()
                if (dimensions > 0) {
                    val arrayName = (primitiveKind.arrayFqName as Lazy<*>).value as QualifiedName
                    val classId = ClassIdentifier(arrayName.parent(), arrayName.raw.shortName())
                    dimensions--
                    return ClassLiteral(classId, dimensions)
                }
                val typeName = (primitiveKind.typeFqName as Lazy<*>).value as QualifiedName
                val classId = ClassIdentifier(typeName.parent(), typeName.raw.shortName())
                return ClassLiteral(classId, dimensions)
            }
            // Non-primitive classes get their reflected class id, replaced by the javaToKotlin
            // mapping when one exists for its qualified name.
            val classId = ReflectClassUtil.classIdOf(currentClass)
            val fqName = classId.asQualifiedName()
            val mapped = JavaToKotlinMap.javaToKotlin.get(fqName.raw) as ClassIdentifier?
            return ClassLiteral(mapped ?: classId, dimensions)
        }

        // Runs block directly when the database is open, connected and already in a transaction.
        // It also runs block directly when the context lacks a TransactionMarker. Only a context
        // that has the marker while no transaction is active goes through A.
        @JvmStatic
        fun f(database: Database, block: Function1<Any?, Any?>, continuation: Resumable): Any? {
            if (database.isOpen() && database.isConnected() && database.inTransaction()) {
                return block.invoke(continuation)
            }
            if (continuation.getContext().get(TransactionMarker.KEY) == null) {
                return block.invoke(continuation)
            }
            return A(database, block, continuation)
        }

        // An empty annotation list returns the same context object. Otherwise components and
        // resolver are shared and only the qualifiers are recomputed lazily with the extra
        // annotations.
        @JvmStatic
        fun g(context: ResolveContext, additionalAnnotations: AnnotationList): ResolveContext {
            if (additionalAnnotations.isEmpty()) {
                return context
            }
            return ResolveContext(
                context.components as JavaComponents,
                context.typeParameterResolver as TypeParamResolver,
                Lazies.create(ThreadSafetyMode.NONE, QualifierComputation(6, context, additionalAnnotations, false)),
            )
        }

        /** Last element of the progression from [start] towards [end] with the given [step]. */
        @JvmStatic
        fun j(start: Int, end: Int, step: Int): Int {
            // Each residue is brought into [0, step) before subtracting, since Kotlin's % keeps
            // the dividend's sign. Working on residues never forms end - start, which could
            // overflow.
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    val endPositive = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    // diff is (end - start) mod step. For j(0, 10, 3) it is (1 - 0) % 3 = 1, so
                    // the result is 9, the last of 0, 3, 6, 9. For j(1, 10, 3) it is 0, giving 10.
                    val diff = (endPositive - (if (startMod < 0) startMod + step else startMod)) % step
                    return end - (if (diff < 0) diff + step else diff)
                }
            } else {
                // Inside the non-positive branch, step >= 0 can only mean zero.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Mirrors the positive case with the negated step. For j(10, 0, -3): startPositive
                // 1, end residue 0, diff 1, result 0 + 1 = 1, the last of 10, 7, 4, 1.
                if (start > end) {
                    val negatedStep = -step
                    val startMod = start % negatedStep
                    val startPositive = if (startMod < 0) startMod + negatedStep else startMod
                    val endMod = end % negatedStep
                    val diff = (startPositive - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                    return (if (diff < 0) diff + negatedStep else diff) + end
                }
            }
            // An empty or single-element range, such as start >= end with a positive step, returns
            // end unchanged.
            return end
        }

        /** Last element of the progression from [start] towards [end] with the given [step]. */
        @JvmStatic
        fun k(start: Long, end: Long, step: Long): Long {
            // Long variant of j with the same residue steps. For k(-5, 5, 4): end residue 1, start
            // residue -1 becomes 3, diff (1 - 3) % 4 = -2 becomes 2, result 5 - 2 = 3, the last of
            // -5, -1, 3.
            if (step > 0L) {
                if (start < end) {
                    val endMod = end % step
                    val endPositive = if (endMod < 0L) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endPositive - (if (startMod < 0L) startMod + step else startMod)) % step
                    return end - (if (diff < 0L) diff + step else diff)
                }
            } else {
                if (step >= 0L) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val negatedStep = -step
                    val startMod = start % negatedStep
                    val startPositive = if (startMod < 0L) startMod + negatedStep else startMod
                    val endMod = end % negatedStep
                    val diff = (startPositive - (if (endMod < 0L) endMod + negatedStep else endMod)) % negatedStep
                    return end + (if (diff < 0L) diff + negatedStep else diff)
                }
            }
            // Same fallback as j: an empty or single-element range yields end.
            return end
        }

        // A single state instance is passed both to the OperationTask and to the returned handle.
        // The handle pairs that state with the future c_2.m produces from the task.
        @JvmStatic
        fun p(tracer: Tracer, label: String, executor: Executor, block: Block?): OperationHandle {
            val state = c0_2(0)
            val future = c_2.m(OperationTask(executor, tracer, label, block, state))
            return OperationHandle(state, future)
        }

        // Rewrites a leading "on" to "top", e.g. "onPress" becomes "topPress". Names without that
        // prefix, such as "change", are returned as given.
        @JvmStatic
        fun q(eventName: String): String {
            var name = eventName
            if (TextOps.startsWith(name, "on", false)) {
                val rest = name.substring(2)
                name = "top" + rest
            }
            return name
        }

        // Returns null unless the map exists and has both offsetX and offsetY. A numeric color is
        // read as an int, a map color is resolved through ColorPropConverter with the context, and
        // any other color type throws. Each missing optional key leaves its field null.
        @JvmStatic
        fun r(context: Context, map: ReadableMap?): ShadowSpec? {
            if (map != null && map.hasKey("offsetX") && map.hasKey("offsetY")) {
                val offsetX = map.getDouble("offsetX").toFloat()
                val offsetY = map.getDouble("offsetY").toFloat()
                val color: Int?
                if (map.hasKey("color")) {
                    val type = map.getType("color")
                    color = when (type) {
                        ReadableType.Number -> map.getInt("color")
                        ReadableType.Map -> ColorPropConverter.getColor(map.getMap("color"), context)
                        else -> throw JSApplicationCausedNativeException("Unsupported color type $type")
                    }
                } else {
                    color = null
                }
                val blurRadius = if (map.hasKey("blurRadius")) map.getDouble("blurRadius").toFloat() else null
                val spreadDistance = if (map.hasKey("spreadDistance")) map.getDouble("spreadDistance").toFloat() else null
                val inset = if (map.hasKey("inset")) map.getBoolean("inset") else null
                return ShadowSpec(offsetX, offsetY, color, blurRadius, spreadDistance, inset)
            }
            return null
        }

        // Reports the annotation's class id to the visitor. Arguments are walked only if the
        // visitor returns an argument visitor.
        @JvmStatic
        fun s(visitor: ClassAnnotationVisitor, annotation: Annotation) {
            val annotationType = ClassMapping.toJavaClass(ClassMapping.annotationClass(annotation))
            val argumentVisitor = visitor.visitAnnotation(ReflectClassUtil.classIdOf(annotationType), AnnotationSource(annotation))
            if (argumentVisitor != null) {
                t(argumentVisitor, annotation, annotationType)
            }
        }

        // Reads every declared element of the annotation type by invoking it on the annotation,
        // skipping elements that throw IllegalAccessException. Each value is dispatched on its
        // runtime class, nested annotations recurse through t, and visitEnd closes the visitor
        // after all elements.
        @JvmStatic
        fun t(visitor: ArgumentVisitor, annotation: Annotation, annotationType: Class<*>) {
            val declaredMethods = annotationType.declaredMethods
            for (method in declaredMethods) {
                val value: Any
                try {
                    value = method.invoke(annotation)!!
                } catch (e: IllegalAccessException) {
                    continue
                }
                val name = SimpleName.identifier(method.name)
                var valueClass: Class<*> = value.javaClass
                // A Class value is turned into a class literal through e, so arrays and primitives
                // keep their dimension count.
                if (valueClass == Class::class.java) {
                    visitor.visitClassLiteral(name, e(value as Class<*>))
                } else if (ConstantTypes.types.contains(valueClass)) {
                    visitor.visit(name, value)
                } else if (Enum::class.java.isAssignableFrom(valueClass)) {
                    // Enum constants with bodies are subclasses of the enum class.
                    if (!valueClass.isEnum) {
                        valueClass = valueClass.enclosingClass!!
                    }
                    visitor.visitEnum(name, ReflectClassUtil.classIdOf(valueClass), SimpleName.identifier((value as Enum<*>).name))
                } else if (Annotation::class.java.isAssignableFrom(valueClass)) {
                    // A nested annotation instance must implement exactly one interface, its
                    // annotation type. That type supplies both the reported class id and the
                    // element list for the recursive walk.
                    val interfaces = valueClass.interfaces
                    val nestedType = ArraysUtil.onlyElement(interfaces) as Class<*>?
                    val nestedClass = nestedType!!
                    val nestedVisitor = visitor.visitAnnotation(ReflectClassUtil.classIdOf(nestedClass), name)
                    if (nestedVisitor != null) {
                        t(nestedVisitor, value as Annotation, nestedClass)
                    }
                } else {
                    if (!valueClass.isArray) {
                        throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
                    }
                    // Array elements are reported only if the visitor returns an array visitor;
                    // the branch is chosen once from the component type. visitEnd closes the array
                    // visitor after its elements.
                    val arrayVisitor = visitor.visitArray(name)
                    if (arrayVisitor != null) {
                        val componentType = valueClass.componentType
                        if (componentType.isEnum) {
                            val enumClassId = ReflectClassUtil.classIdOf(componentType)
                            for (element in value as Array<*>) {
                                arrayVisitor.visitEnum(enumClassId, SimpleName.identifier((element as Enum<*>).name))
                            }
                        } else if (componentType == Class::class.java) {
                            for (element in value as Array<*>) {
                                arrayVisitor.visitClassLiteral(e(element as Class<*>))
                            }
                        } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                            for (element in value as Array<*>) {
                                val nestedVisitor = arrayVisitor.visitAnnotation(ReflectClassUtil.classIdOf(componentType))
                                if (nestedVisitor != null) {
                                    t(nestedVisitor, element as Annotation, componentType)
                                }
                            }
                        } else {
                            val elements = value as Array<*>
                            for (element in elements) {
                                arrayVisitor.visit(element)
                            }
                        }
                        arrayVisitor.visitEnd()
                    }
                }
            }
            visitor.visitEnd()
        }

        // Wraps value, which may be null, as a JSON primitive and stores it in the builder's
        // content under key.
        @JvmStatic
        fun u(builder: JsonBuilder, key: String, value: String?) {
            val element = JsonElements.primitive(value)
            builder.content.put(key, element)
        }

        // Parses a slash-separated name; a leading "." marks it local and is removed first. For
        // "a/b/C.D" the package is a.b, built from the part before the last slash with slashes
        // turned into dots, and the relative name is C.D. With no slash, the whole string becomes
        // the relative name.
        @JvmStatic
        fun w(value: String): ClassIdentifier {
            var path = value
            val isLocal = TextOps.startsWith(path, ".", false)
            if (isLocal) {
                path = path.substring(1)
            }
            return ClassIdentifier(
                QualifiedName(TextOps.replace(TextSplits.beforeLast('/', path, ""), '/', '.')),
                QualifiedName(TextSplits.afterLast('/', path, path)),
                isLocal,
            )
        }

        // Setting this class's class loader lets the bundle's parcelable contents be resolved by
        // it. A null bundle returns null, and a BadParcelableException is logged and turns into
        // null.
        @JvmStatic
        fun x(bundle: Bundle?): Bundle? {
            if (bundle == null) {
                return null
            }
            bundle.classLoader = b_2::class.java.classLoader
            return try {
                // Touching the bundle forces it to unparcel with the class loader set above.
                bundle.isEmpty
                bundle
            } catch (e: BadParcelableException) {
                Log.e("MediaSessionCompat", "Could not unparcel the data.")
                null
            }
        }

        // Absent yields null, Present yields its value, and any other Maybe throws
        // CodedException(21).
        @JvmStatic
        fun y(option: Maybe): Any? {
            if (option == Absent.instance) {
                return null
            }
            if (option !is Present) {
                throw CodedException(21)
            }
            return option.value
        }

        // Unlike f, never runs the block inline: it wraps the block with the database in a
        // TransactionWrapper and always goes through A.
        @JvmStatic
        fun z(database: Database, block: Function1<Any?, Any?>, continuation: ResumableImpl): Any? {
            return A(database, TransactionWrapper(database, block, null), continuation)
        }
    }
}
