package com.dorvavel.sxk.until;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class BitmapUtils {

    /**
     * Adds the bitmap to the phone's gallery under name.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
    }
}
