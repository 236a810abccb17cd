// Stand-in for kotlin-reflect's CallableDescriptor under an invented name: its container and its original.
package descriptors;

public interface DownloadState extends ContainingDeclaration {
    ContainingDeclaration getContainingDeclaration();

    Object getOriginal();
}
