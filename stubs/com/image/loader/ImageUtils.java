// Stand-in for the outside image helper (also called as com.imaging.util.ImageUtils.display and the
// obfuscated com.d.a.q.a): loads a URL into an ImageView through Universal Image Loader.
package com.image.loader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class ImageUtils {
    private ImageUtils() {
    }

    public static void loadImage(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view);
    }

    /** placeholderRes is shown while loading, for an empty URL and when loading fails. */
    public static void loadImage(ImageView view, String url, int placeholderRes) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .build();
        ImageLoader.getInstance().displayImage(url, view, options);
    }
}
