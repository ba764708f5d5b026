/*
 * Stand-in for the tile image view (com.ixigua.touchtileimageview.TouchTileImageView), which shows large
 * images piece by piece. Here it decodes the whole image once, scaled down to at most 2048 px a side.
 */
package com.ixigua.touchtileimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class TouchTileImageView extends ImageView {
    private static final int MAX_SIDE = 2048;

    public TouchTileImageView(Context context) {
        super(context);
    }

    public TouchTileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageFile(h source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > MAX_SIDE || options.outHeight / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(source, options);
        source.b();
        setImageBitmap(bitmap);
    }

    private static Bitmap decode(h source, BitmapFactory.Options options) {
        InputStream in = source.a();
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            return BitmapFactory.decodeStream(stream, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
