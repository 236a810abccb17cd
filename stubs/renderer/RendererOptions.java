// Stand-in for kotlin-reflect's DescriptorRendererOptionsImpl: readOnly is isLocked.
package renderer;

public class RendererOptions {
    public boolean readOnly;
}
