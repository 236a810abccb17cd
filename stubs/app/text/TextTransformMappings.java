// Stand-in for the compiler's switch map over React Native's TextTransform: 1 upper case, 2 lower case, 3 capitalize, 0 otherwise.
package app.text;

public final class TextTransformMappings {
    public static final int[] $SwitchMap$app$text$TextTransform = new int[TextTransform.values().length];

    static {
        $SwitchMap$app$text$TextTransform[TextTransform.UPPERCASE.ordinal()] = 1;
        $SwitchMap$app$text$TextTransform[TextTransform.LOWERCASE.ordinal()] = 2;
        $SwitchMap$app$text$TextTransform[TextTransform.CAPITALIZE.ordinal()] = 3;
    }

    private TextTransformMappings() {
    }
}
