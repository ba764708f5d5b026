package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a picture from a URL into an image view, showing the placeholder until (or unless) it comes. */
public class ImageLoader {
    public static void loadImage(Activity activity, ImageView view, String url, int placeholder) {
        if (activity == null || activity.isFinishing() || view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
            return;
        }
        Glide.with(activity).load(url).placeholder(placeholder).into(view);
    }
}
