package util;

import android.app.Activity;
import android.widget.ImageView;

public class AppHelper {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static void setDrawable(Activity activity, int drawableId, ImageView view) {
        view.setImageDrawable(activity.getResources().getDrawable(drawableId));
    }
}
