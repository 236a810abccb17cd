// Wraps kotlin-reflect's real descriptors in the invented-name descriptor stand-ins, one wrapper per descriptor kind so instanceof tests keep their meaning.
package descriptors;

import java.util.ArrayList;
import java.util.List;

import model.CacheItem;
import model.CacheRepository;
import model.ReceiverParameter;
import model.RequestValidator;
import model.ValueParameter;
import names.SimpleName;
import types.PageRef;

public final class Descriptors {
    private Descriptors() {
    }

    public static ContainingDeclaration wrap(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        if (descriptor instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) {
            return new ClassWrapper(descriptor);
        }
        if (descriptor instanceof kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor) {
            return new ConstructorWrapper(descriptor);
        }
        if (descriptor instanceof kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor) {
            return new GetterWrapper(descriptor);
        }
        if (descriptor instanceof kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor) {
            return new SimpleFunctionWrapper(descriptor);
        }
        if (descriptor instanceof kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor) {
            return new FunctionWrapper(descriptor);
        }
        if (descriptor instanceof kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor) {
            return new CallableWrapper(descriptor);
        }
        return new DeclarationWrapper(descriptor);
    }

    static PageRef type(kotlin.reflect.jvm.internal.impl.types.KotlinType type) {
        return type == null ? null : new PageRef(type);
    }

    /**
     * Each call to wrap makes a new wrapper, and none overrides equals or hashCode, so two
     * wrappers of one real descriptor are unequal, while the real descriptor object is equal to
     * itself.
     */
    public static class DeclarationWrapper implements ContainingDeclaration, RequestValidator {
        public final kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor descriptor;

        DeclarationWrapper(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        public kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor unwrap() {
            return descriptor;
        }

        @Override
        public SimpleName getName() {
            return new SimpleName(descriptor.getName());
        }
    }

    public static final class ClassWrapper extends DeclarationWrapper implements NamedDeclaration {
        ClassWrapper(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor descriptor) {
            super(descriptor);
        }
    }

    public static class CallableWrapper extends DeclarationWrapper implements DownloadState {
        CallableWrapper(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor descriptor) {
            super(descriptor);
        }

        @Override
        public ContainingDeclaration getContainingDeclaration() {
            return wrap(descriptor.getContainingDeclaration());
        }

        /**
         * This is a fresh wrapper, so comparing it with this by == is false even when the real
         * descriptor is its own original, whereas kotlin-reflect's getOriginal returns the same
         * object then.
         */
        @Override
        public Object getOriginal() {
            return wrap(descriptor.getOriginal());
        }
    }

    public static class FunctionWrapper extends CallableWrapper implements HttpRequest {
        FunctionWrapper(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor descriptor) {
            super(descriptor);
        }

        kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor function() {
            return (kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor) descriptor;
        }

        /** The extension receiver, or null when the function has none. */
        @Override
        public ReceiverParameter getReceiverParameter() {
            final kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor receiver = function().getExtensionReceiverParameter();
            if (receiver == null) {
                return null;
            }
            return () -> type(receiver.getType());
        }

        @Override
        public List getValueParameters() {
            List<ValueParameter> parameters = new ArrayList<>();
            for (final kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor parameter : function().getValueParameters()) {
                parameters.add(() -> type(parameter.getType()));
            }
            return parameters;
        }

        @Override
        public PageRef getReturnType() {
            return type(function().getReturnType());
        }
    }

    public static final class SimpleFunctionWrapper extends FunctionWrapper implements CacheItem {
        SimpleFunctionWrapper(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor descriptor) {
            super(descriptor);
        }
    }

    public static final class ConstructorWrapper extends FunctionWrapper implements ConstructorDescriptor {
        ConstructorWrapper(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor descriptor) {
            super(descriptor);
        }
    }

    public static final class GetterWrapper extends FunctionWrapper implements CacheRepository {
        GetterWrapper(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor descriptor) {
            super(descriptor);
        }
    }
}
