// Stand-in for kotlin-reflect's LazyJavaResolverContext (the context lazy Java descriptors are resolved in).
package core;

public final class AppDatabaseHolder {
}
