package app.ui.core.theming;

import android.content.Context;
import android.view.ContextThemeWrapper;

import me.obleria.xiqu.R;

/**
 * Wraps a context in the app theme, so views built from it get the theme's attributes.
 */
public class ThemedContext extends ContextThemeWrapper {

    public ThemedContext(Context context) {
        super(context, R.style.AppTheme);
    }
}
