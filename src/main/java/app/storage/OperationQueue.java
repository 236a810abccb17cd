/*
 * An element keyed by the static DESCRIPTOR, passed to yg.a's constructor, that carries
 * pendingKeys, a LinkedHashSet keeping keys unique and in insertion order.
 */
package app.storage;

import java.util.LinkedHashSet;

import context.ElementKey;

public final class OperationQueue extends yg.a {
    public static final ElementKey DESCRIPTOR = new ElementKey();
    public final LinkedHashSet<String> pendingKeys = new LinkedHashSet<>();

    public OperationQueue() {
        super(DESCRIPTOR);
    }
}
