/*
 * Holds one immutable record entry: a record key, scope, namespace, recordId and name, which the
 * constructor passes through Intrinsics.f, plus an optional textValue and numberValue that it
 * stores without that call. equals, hashCode and toString are all built from the same seven
 * fields. Two instances with equal fields are therefore interchangeable as map keys or set
 * members.
 */
package app.storage;

import future.ConstantsMap;
import jl.Intrinsics;
import d4.StringUtils;
import a0.SqlBuilder;

public final class RecordIndex {
    public final String recordKey;

    public final String scope;

    public final String namespace;

    public final String recordId;

    public final String name;

    public final String textValue;

    public final Double numberValue;

    public RecordIndex(String recordKey, String scope, String namespace, String recordId, String name, String textValue, Double numberValue) {
        Intrinsics.f("recordKey", recordKey);
        Intrinsics.f("scope", scope);
        Intrinsics.f("namespace", namespace);
        Intrinsics.f("recordId", recordId);
        Intrinsics.f("name", name);
        this.recordKey = recordKey;
        this.scope = scope;
        this.namespace = namespace;
        this.recordId = recordId;
        this.name = name;
        this.textValue = textValue;
        this.numberValue = numberValue;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordIndex)) {
            return false;
        }
        RecordIndex recordIndex = (RecordIndex) other;
        // Equal only to another RecordIndex whose seven fields all match under
        // Intrinsics.areEqual, including both optional values; the identity check above skips the
        // comparisons.
        return Intrinsics.areEqual(this.recordKey, recordIndex.recordKey) && Intrinsics.areEqual(this.scope, recordIndex.scope) && Intrinsics.areEqual(this.namespace, recordIndex.namespace) && Intrinsics.areEqual(this.recordId, recordIndex.recordId) && Intrinsics.areEqual(this.name, recordIndex.name) && Intrinsics.areEqual(this.textValue, recordIndex.textValue) && Intrinsics.areEqual(this.numberValue, recordIndex.numberValue);
    }

    public final int hashCode() {
        // Folds the five key strings into the hash in declaration order with multiplier 31,
        // calling hashCode on recordKey directly; textValue and numberValue are added afterwards.
        int hash = ConstantsMap.addHash(ConstantsMap.addHash(ConstantsMap.addHash(ConstantsMap.addHash(this.recordKey.hashCode() * 31, 31, this.scope), 31, this.namespace), 31, this.recordId), 31, this.name);
        String text = this.textValue;
        // A null textValue or numberValue counts as 0, so two instances that equals accepts always
        // get the same hash.
        int hashCode = (hash + (text == null ? 0 : text.hashCode())) * 31;
        Double number = this.numberValue;
        return hashCode + (number != null ? number.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = StringUtils.builderOf("RecordIndex(recordKey=", this.recordKey, ", scope=", this.scope, ", namespace=");
        SqlBuilder.appendPairs(builder, this.namespace, ", recordId=", this.recordId, ", name=");
        SqlBuilder.appendPairs(builder, this.name, ", textValue=", this.textValue, ", numberValue=");
        // numberValue is appended last as an object, so an absent value prints as null.
        builder.append(this.numberValue);
        builder.append(")");
        return builder.toString();
    }
}
