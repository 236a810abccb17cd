// Stand-in for kotlin-reflect's error-type function descriptor (a placeholder function whose copies are itself).
package stubs;

import descriptors.FunctionDescriptor;

public class StubFunction implements FunctionDescriptor {
}
