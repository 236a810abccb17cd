// Stand-in for kotlin-reflect's named declaration (Named) under an invented name.
package model;

import names.SimpleName;

public interface RequestValidator {
    SimpleName getName();
}
