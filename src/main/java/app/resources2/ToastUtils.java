package app.resources2;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    /**
     * A short toast; the caller shows it.
     */
    public static Toast makeText(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
