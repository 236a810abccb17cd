// Stand-in for React Native's ReactTextView under an invented name: a text view drawing a prepared layout (preparedLayout).
package views;

import android.content.Context;
import android.view.View;

import com.facebook.react.views.text.PreparedLayout;

public class PreparedLayoutHolder extends View {
    private PreparedLayout preparedLayout;

    public PreparedLayoutHolder(Context context) {
        super(context);
    }

    public PreparedLayout getPreparedLayout() {
        return preparedLayout;
    }

    public void setPreparedLayout(PreparedLayout layout) {
        preparedLayout = layout;
        invalidate();
    }
}
