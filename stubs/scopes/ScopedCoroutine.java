// Stand-in for an obfuscated copy of kotlinx.coroutines' ScopeCoroutine: a job scoped under its parent's link.
package scopes;

import coroutines.ParentLink;

public class ScopedCoroutine extends ScopeJob {
    public ScopedCoroutine(ParentLink parent) {
        super(parent);
    }
}
