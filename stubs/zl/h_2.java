// Stand-in for an obfuscated copy of kotlin-reflect's ClassifierDescriptor: the class id it describes.
package zl;

public class h_2 {
    public final cn.b_2 classId;

    public h_2(cn.b_2 classId) {
        this.classId = classId;
    }

    @Override
    public String toString() {
        return String.valueOf(classId);
    }
}
