// Stand-in for an obfuscated copy of kotlin-reflect's WrappedValues.ThrowableWrapper (a failure kept in a memo cache in place of a value).
package co;

public final class l {
    public final Throwable throwable;

    public l(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return throwable.toString();
    }
}
