// Stand-in for an empty metadata slot of Expo's record class definitions.
package meta;

public final class MetaEntry {
    public MetaEntry() {}
}
