// Stand-in for an obfuscated copy of Media3 DefaultExtractorsFactory's ExtensionLoader.ConstructorSupplier: finds the constructor of an optional extractor extension class by name.
package app.extension;

import java.lang.reflect.Constructor;

public class ExtensionLoader {
    public final String className;
    public final Class<?>[] parameterTypes;

    public ExtensionLoader(String className, Class<?>... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    /** Throws ClassNotFoundException when the extension is not in the app. */
    public Constructor<?> getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        Class<?> extension = Class.forName(className);
        return extension.asSubclass(app.extract.ContainerExtractor.class).getConstructor(parameterTypes);
    }
}
