// Stand-in for the OverridingStrategy that kotlin-reflect's DescriptorResolverUtils.resolveOverrides passes: collects fake overrides.
package overrides;

import java.util.Set;

import reporting.ErrorReporter;

public final class OverrideCollector {
    public final ErrorReporter errorReporter;
    public final Set result;
    public final boolean isStaticMember;

    public OverrideCollector(ErrorReporter errorReporter, Set result, boolean isStaticMember) {
        this.errorReporter = errorReporter;
        this.result = result;
        this.isStaticMember = isStaticMember;
    }

    /**
     * Only adds, unlike kotlin-reflect, which first resolves unknown visibility, reporting failure
     * to errorReporter.
     */
    public void addFakeOverride(Object fakeOverride) {
        result.add(fakeOverride);
    }

}
