// Stand-in for an obfuscated copy of kotlin.coroutines.jvm.internal.SuspendLambda: j is invoke, o create, r invokeSuspend (the ah names of ah.c_2).
// Real scopes handed in as receivers are seen as ik.x_2. Written in Kotlin so that Kotlin subclasses see invokeSuspend(Result) as implemented; it extends ContinuationImpl, as SuspendLambda's Function<Object> clashes with the raw Function1/Function2 its subclasses implement.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package ah

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class i_2(private val arity: Int, completion: Continuation<*>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion as Continuation<Any?>?), yg.c_2<Any?> {

    open fun getArity(): Int = arity

    /** invoke(receiver, completion) */
    open fun j(receiver: Any?, completion: Any?): Any? =
        throw IllegalStateException("invoke of a " + getArity() + "-argument lambda called with two arguments")

    /** create(receiver, completion) */
    open fun o(receiver: Any?, completion: yg.c_2<*>?): yg.c_2<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** invokeSuspend */
    abstract fun r(result: Any?): Any?

    /** Function2.invoke: a real continuation is handed to j in the obfuscated type it casts to. */
    open fun invoke(receiver: Any?, completion: Any?): Any? = j(scope(receiver), wrap(completion as Continuation<*>?))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        o(scope(value), wrap(completion)) as Continuation<Unit>

    final override fun invokeSuspend(result: Result<Any?>): Any? = r(result.value)

    private companion object {
        /** A real scope handed in by kotlinx.coroutines, seen under the obfuscated CoroutineScope name ik.x_2. */
        fun scope(value: Any?): Any? =
            if (value is kotlinx.coroutines.CoroutineScope && value !is ik.x_2) nk.d_2(value.coroutineContext) else value

        fun wrap(continuation: Continuation<*>?): yg.c_2<*>? {
            if (continuation == null || continuation is yg.c_2<*>) return continuation as yg.c_2<*>?
            val real = continuation as Continuation<Any?>
            return object : yg.c_2<Any?> {
                override val context: CoroutineContext get() = real.context
                override fun resumeWith(result: Result<Any?>) = real.resumeWith(result)
            }
        }
    }
}
