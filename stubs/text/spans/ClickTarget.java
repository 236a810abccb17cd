// Stand-in for React Native's ReactSpan marker: a span the text views' span handling knows as its own.
package text.spans;

public interface ClickTarget {
}
