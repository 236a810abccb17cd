// Stand-in for kotlin-reflect's ModuleDescriptor (wraps the real one).
package app.module;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

public final class RequestBody {
    public final ModuleDescriptor real;

    public RequestBody(ModuleDescriptor real) {
        this.real = real;
    }
}
