// Stand-in for an obfuscated Play services interface that handles a ResolvableException (the resolver may rethrow it).
package app.errors;

public interface ErrorResolver {
    Object resolve(ResolvableException exception);
}
