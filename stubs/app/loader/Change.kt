// Stand-in for DataStore's internal Data: a value, its hash and the version it was written at.
package app.loader

class Change(@JvmField val value: Any?, @JvmField val hashCode: Int, @JvmField val version: Int) {
    override fun equals(other: Any?): Boolean =
        other is Change && value == other.value && hashCode == other.hashCode && version == other.version

    override fun hashCode(): Int = 31 * (31 * (value?.hashCode() ?: 0) + hashCode) + version

    override fun toString(): String = "Data(value=$value, hashCode=$hashCode, version=$version)"
}
