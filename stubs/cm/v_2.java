// Stand-in for an obfuscated copy of kotlin-reflect's EnumEntrySyntheticClassDescriptor: L creates the descriptor of an enum entry of owner.
package cm;

public class v_2 extends zl.e_2 {
    public final Object storageManager;
    public final Object owner;
    public final cn.e_2 name;
    public final sn.i_2 enumMemberNames;
    public final Object annotations;
    public final Object source;

    private v_2(Object storageManager, Object owner, cn.e_2 name, sn.i_2 enumMemberNames, Object annotations, Object source) {
        super(owner instanceof zl.e_2 && ((zl.e_2) owner).classId != null ? ((zl.e_2) owner).classId.d(name) : null);
        this.storageManager = storageManager;
        this.owner = owner;
        this.name = name;
        this.enumMemberNames = enumMemberNames;
        this.annotations = annotations;
        this.source = source;
    }

    /**
     * This only stores its arguments, while kotlin-reflect's create also builds the entry's type
     * constructor and member scope.
     */
    public static v_2 L(Object storageManager, Object owner, cn.e_2 name, sn.i_2 enumMemberNames, Object annotations, Object source) {
        return new v_2(storageManager, owner, name, enumMemberNames, annotations, source);
    }
}
