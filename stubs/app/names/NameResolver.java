// Stand-in for kotlin-reflect's metadata NameResolver (string and class-name tables of a metadata file).
package app.names;

public interface NameResolver extends kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver {
}
