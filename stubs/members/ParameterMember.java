// Stand-in for kotlin-reflect's ValueParameterDescriptorImpl, built over a real java.lang.reflect.Parameter.
package members;

import java.lang.reflect.Parameter;

import names.Name;

public final class ParameterMember implements Classifier {
    public final Parameter parameter;

    public ParameterMember(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public Name getName() {
        return Name.identifier(parameter.getName());
    }
}
