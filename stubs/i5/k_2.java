// Stand-in for an obfuscated copy of WorkManager's WorkGenerationalId (a = workSpecId).
package i5;

import java.util.Objects;

public final class k_2 {
    public final String a;
    public final int generation;

    public k_2(String workSpecId, int generation) {
        this.a = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof k_2)) {
            return false;
        }
        k_2 id = (k_2) other;
        return a.equals(id.a) && generation == id.generation;
    }

    @Override
    public int hashCode() {
        // The real data class hashes as workSpecId.hashCode() * 31 + generation, so this value
        // differs.
        return Objects.hash(a, generation);
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + a + ", generation=" + generation + ")";
    }
}
