// Stand-in for a merged lambda class under a recovered name; kind 28 is Glide FactoryPools' empty resetter.
package meta;

import factory.Resetter;

public final class ClassDescriptorAnnotation implements Resetter<Object> {
    public final int kind;

    public ClassDescriptorAnnotation(int kind) {
        this.kind = kind;
    }

    @Override
    public void reset(Object object) {
    }
}
