// Stand-in for kotlin-reflect's FunctionDescriptor.CopyBuilder (each setter returns the builder; build gives the copy).
package descriptors;

import java.util.List;

import annotations.Annotations;
import names.Name;
import receivers.ReceiverParameter;
import types.KotlinType;
import visibility.Visibility;

public interface FunctionCopyBuilder {
    FunctionCopyBuilder setSignatureChange();

    FunctionCopyBuilder setModality(Modality modality);

    FunctionCopyBuilder setPreserveSourceElement();

    FunctionCopyBuilder setOwner(DeclarationDescriptor owner);

    FunctionCopyBuilder setReturnType(KotlinType type);

    FunctionCopyBuilder setValueParameters(List<?> parameters);

    FunctionCopyBuilder setDispatchReceiverParameter(ReceiverParameter receiver);

    FunctionCopyBuilder setName(Name name);

    /**
     * Takes the kind as an int here, whereas kotlin-reflect's CopyBuilder.setKind takes a
     * CallableMemberDescriptor.Kind.
     */
    FunctionCopyBuilder setKind(int kind);

    FunctionCopyBuilder setDropOriginalInContainingParts();

    FunctionCopyBuilder setVisibility(Visibility visibility);

    FunctionCopyBuilder setHiddenToOvercomeSignatureClash();

    FunctionCopyBuilder setHiddenForResolutionEverywhereBesideSupercalls();

    FunctionCopyBuilder setCopyOverrides();

    FunctionCopyBuilder setJustForTypeSubstitution();

    FunctionCopyBuilder setAdditionalAnnotations(Annotations additionalAnnotations);

    FunctionDescriptor build();
}
