// Stand-in for an obfuscated copy of Kotlin's kotlin.Result.Failure; ik.k_2 turns it into a real failure when resuming.
package ug;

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
