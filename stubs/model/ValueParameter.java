// Stand-in for kotlin-reflect's ValueParameterDescriptor.
package model;

public interface ValueParameter extends ProgressListener {
}
