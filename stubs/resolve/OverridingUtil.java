// Stand-in for kotlin-reflect's OverridingUtil: generates fake overrides for members inherited from supertypes.
package resolve;

import java.util.Collection;
import java.util.Collections;

import descriptors.ClassDescriptor;
import members.NamedDescriptor;
import names.Name;
import overrides.OverrideCollector;

public class OverridingUtil {
    public static final OverridingUtil DEFAULT = new OverridingUtil();

    /**
     * Like generateOverridesInFunctionGroup: every member of the supertypes named {@code name}
     * that no member of the current class overrides (same name) is handed to the collector as a
     * fake override of {@code current}.
     */
    public void resolveOverrides(Name name, Collection membersFromSupertypes, Collection membersFromCurrent, ClassDescriptor current, OverrideCollector collector) {
        Collection fromCurrent = membersFromCurrent != null ? membersFromCurrent : Collections.emptyList();
        for (Object fromSuper : membersFromSupertypes) {
            if (fromSuper instanceof NamedDescriptor && !name.equals(((NamedDescriptor) fromSuper).getName())) {
                continue;
            }
            Object overriding = null;
            for (Object member : fromCurrent) {
                if (member instanceof NamedDescriptor && fromSuper instanceof NamedDescriptor
                        && ((NamedDescriptor) member).getName().equals(((NamedDescriptor) fromSuper).getName())) {
                    overriding = member;
                    break;
                }
            }
            if (overriding == null) {
                collector.addFakeOverride(fromSuper);
            }
        }
    }
}
