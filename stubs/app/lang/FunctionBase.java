// Stand-in for Kotlin's kotlin.jvm.internal.Lambda: the base of compiled lambdas, with their arity.
package app.lang;

public abstract class FunctionBase extends kotlin.jvm.internal.Lambda {
    protected FunctionBase(int arity) {
        super(arity);
    }
}
