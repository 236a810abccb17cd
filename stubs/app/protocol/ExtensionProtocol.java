// Stand-in for kotlin-reflect's SerializerExtensionProtocol (the metadata extensions that carry annotations and constants).
package app.protocol;

import kotlin.reflect.jvm.internal.impl.serialization.SerializerExtensionProtocol;

/**
 * Reads every extension from the real protocol once, at construction, and exposes each as a plain
 * Object, where the library hands them out through getters typed as protobuf GeneratedExtension.
 */
public final class ExtensionProtocol {
    public final SerializerExtensionProtocol real;
    public final Object constructorAnnotation;
    public final Object classAnnotation;
    public final Object functionAnnotation;
    public final Object propertyAnnotation;
    public final Object getterAnnotation;
    public final Object setterAnnotation;
    public final Object enumEntryAnnotation;
    public final Object compileTimeValue;
    public final Object parameterAnnotation;
    public final Object typeAnnotation;
    public final Object typeParameterAnnotation;

    public ExtensionProtocol(SerializerExtensionProtocol real) {
        this.real = real;
        this.constructorAnnotation = real.getConstructorAnnotation();
        this.classAnnotation = real.getClassAnnotation();
        this.functionAnnotation = real.getFunctionAnnotation();
        this.propertyAnnotation = real.getPropertyAnnotation();
        this.getterAnnotation = real.getPropertyGetterAnnotation();
        this.setterAnnotation = real.getPropertySetterAnnotation();
        this.enumEntryAnnotation = real.getEnumEntryAnnotation();
        this.compileTimeValue = real.getCompileTimeValue();
        this.parameterAnnotation = real.getParameterAnnotation();
        this.typeAnnotation = real.getTypeAnnotation();
        this.typeParameterAnnotation = real.getTypeParameterAnnotation();
    }
}
