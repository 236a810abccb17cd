// Stand-in for Media3's SpliceInsertCommand.ComponentSplice (the component of a splice insert).
package insertion;

public final class InsertComponent {
    public final int componentTag;

    public InsertComponent(int componentTag) {
        this.componentTag = componentTag;
    }
}
