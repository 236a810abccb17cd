/*
 * Carries pending, a LinkedHashSet that keeps insertion order and ignores duplicates. Every
 * instance passes the same static ElementKey, built from 25, to its superclass.
 */
package app.storage;

import java.util.LinkedHashSet;

import keys.ElementKey;

public final class PendingChanges extends xk.a_2 {
    public static final ElementKey CAPACITY;
    public final LinkedHashSet pending;

    static {
        CAPACITY = new ElementKey(25);
    }

    public PendingChanges() {
        super(PendingChanges.CAPACITY);
        this.pending = new LinkedHashSet();
    }
}
