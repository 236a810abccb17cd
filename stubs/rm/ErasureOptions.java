// Stand-in for an obfuscated copy of kotlin-reflect's ErasureProjectionComputer (handed to the upper-bound eraser): wraps the real one.
package rm;

public class ErasureOptions {
    public final kotlin.reflect.jvm.internal.impl.types.ErasureProjectionComputer real;

    public ErasureOptions(kotlin.reflect.jvm.internal.impl.types.ErasureProjectionComputer real) {
        this.real = real;
    }
}
