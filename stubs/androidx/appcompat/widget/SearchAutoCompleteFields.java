// Stand-in for SearchView.SearchAutoComplete's shrunk member name q_3 = mHasPendingShowSoftInputRequest (private in the real class, reached by reflection).
package androidx.appcompat.widget;

import java.lang.reflect.Field;

public final class SearchAutoCompleteFields {
    private SearchAutoCompleteFields() {
    }

    /**
     * A missing field throws IllegalStateException from q_3 and setQ_3, which a plain field access
     * never does.
     */
    private static Field field() throws NoSuchFieldException {
        Field field = SearchView.SearchAutoComplete.class.getDeclaredField("mHasPendingShowSoftInputRequest");
        field.setAccessible(true);
        return field;
    }

    public static boolean q_3(SearchView.SearchAutoComplete view) {
        try {
            return field().getBoolean(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setQ_3(SearchView.SearchAutoComplete view, boolean pending) {
        try {
            field().setBoolean(view, pending);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
