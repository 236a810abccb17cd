// Stand-in for kotlin-reflect's FunctionDescriptor under an invented name: extension receiver, value parameters and return type.
package descriptors;

import java.util.List;

import model.ReceiverParameter;
import types.PageRef;

public interface HttpRequest extends DownloadState {
    ReceiverParameter getReceiverParameter();

    List getValueParameters();

    PageRef getReturnType();
}
