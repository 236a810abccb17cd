// Stand-in for React Native's ReactSpan marker: a span the text views' span handling knows as its own.
package app.text;

public interface ClickSpanMarker {
}
