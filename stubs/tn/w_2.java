// Stand-in for an obfuscated copy of kotlin-reflect's SimpleType: Y is its constructor (f its classifier).
package tn;

public class w_2 implements wn.d_2 {
    private final zl.h_2 classifier;

    public w_2(zl.h_2 classifier) {
        this.classifier = classifier;
    }

    public Constructor Y() {
        return new Constructor(classifier);
    }

    /** TypeConstructor: f is getDeclarationDescriptor. */
    public static final class Constructor {
        private final zl.h_2 classifier;

        Constructor(zl.h_2 classifier) {
            this.classifier = classifier;
        }

        public zl.h_2 f() {
            return classifier;
        }
    }
}
