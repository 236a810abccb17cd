// Stand-in for an obfuscated copy of Kotlin's Result.Failure (the failed outcome; exception is its cause).
package tk;

import java.io.Serializable;

public final class j_2 implements Serializable {
    public final Throwable exception;

    public j_2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && exception.equals(((j_2) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
