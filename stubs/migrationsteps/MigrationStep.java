// Stand-in for a library item keyed by a list of long keys (only the first key is read); its real identity is unknown.
package migrationsteps;

public class MigrationStep {
    public final long[] keys;

    public MigrationStep(long... keys) {
        this.keys = keys;
    }
}
