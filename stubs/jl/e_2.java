// Stand-in for an obfuscated copy of kotlin.jvm.internal.FunctionAdapter: a SAM wrapper names the Kotlin function it wraps.
package jl;

public interface e_2 extends kotlin.jvm.internal.FunctionAdapter {
    @Override
    tk.d_2 getFunctionDelegate();
}
