// Stand-in for Reanimated's pseudo-selector spec: a selector name and the style it applies.
package selectors;

public class SelectorSpec {
    public final String selector;
    public final Object style;

    public SelectorSpec(String selector, Object style) {
        this.selector = selector;
        this.style = style;
    }
}
