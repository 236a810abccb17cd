// Stand-in for kotlin-reflect's Named descriptor interface (a descriptor with a Name).
package members;

import names.Name;

public interface NamedDescriptor {
    Name getName();
}
