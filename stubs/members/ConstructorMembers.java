// Stand-in for kotlin-reflect's ClassConstructorDescriptorImpl, built over a real java.lang.reflect.Constructor.
package members;

import java.lang.reflect.Constructor;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.List;

import names.Name;

public final class ConstructorMembers implements ClassWithMembers {
    public final Constructor<?> constructor;

    public ConstructorMembers(Constructor<?> constructor) {
        this.constructor = constructor;
    }

    @Override
    public Name getName() {
        return Name.special("<init>");
    }

    @Override
    public List<Classifier> getDeclaredMembers() {
        List<Classifier> parameters = new ArrayList<>();
        // Java reflection may name these arg0, arg1…; kotlin-reflect reads names from metadata.
        for (Parameter parameter : constructor.getParameters()) {
            parameters.add(new ParameterMember(parameter));
        }
        return parameters;
    }
}
