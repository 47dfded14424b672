/*
 * Sizes image decoding for views. defineTargetSize picks a target width and height for an
 * ImageView through a chain of fallbacks, and computeSampleSize turns a source and target size
 * into an integer downscale factor for fit-inside or crop scaling. getFieldValue reads hidden
 * ImageView fields by reflection and reports failures through LogUtils. The instance fields only
 * hold a name and dimensions; the static methods never use them.
 */
package com.image.size;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

public class ImageSizeUtils {

  final public String name;
  final public int width;
  final public int height;

  public ImageSizeUtils(final String name, final int width, final int height) {
    this.name = name;
    this.width = width;
    this.height = height;
  }

  /**
   * Computes the factor by which an image of <var>srcSize</var> is scaled down for <var>targetSize</var>.
   * With <var>powerOf2Scale</var> the factor is a power of 2. The result is never less than 1.
   */
  public static int computeSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
    final int srcWidth = srcSize.getWidth();
    final int srcHeight = srcSize.getHeight();
    final int targetWidth = targetSize.getWidth();
    final int targetHeight = targetSize.getHeight();
    // Integer division truncates, so 1000/300 gives 3; a target dimension of 0 throws
    // ArithmeticException here, before any branch runs.
    final int widthScale = srcWidth / targetWidth;
    final int heightScale = srcHeight / targetHeight;

    int scale = 1;
    switch (viewScaleType) {
      case FIT_INSIDE:
        if (powerOf2Scale) {
          int scaledWidth = srcWidth;
          int scaledHeight = srcHeight;
          // Halving goes on while either half still reaches the target. For a 1000x400 source and
          // a 300x300 target: 500>=300, so 500x200 with scale 2; then 250 and 100 are both below
          // 300, so the result is 2.
          while (scaledWidth / 2 >= targetWidth || scaledHeight / 2 >= targetHeight) { // ||
            scaledWidth /= 2;
            scaledHeight /= 2;
            scale *= 2;
          }
        } else {
          // Taking the larger ratio fits both sides inside: 1000x400 into 300x300 gives max(3, 1)
          // = 3.
          scale = Math.max(widthScale, heightScale); // max
        }
        break;
      case CROP:
        if (powerOf2Scale) {
          int scaledWidth = srcWidth;
          int scaledHeight = srcHeight;
          // Halving goes on only while both halves still reach the target, so neither side drops
          // below it. The same 1000x400 example stops at once (200<300), leaving 1.
          while (scaledWidth / 2 >= targetWidth && scaledHeight / 2 >= targetHeight) { // &&
            scaledWidth /= 2;
            scaledHeight /= 2;
            scale *= 2;
          }
        } else {
          // The smaller ratio keeps both sides at least the target: min(3, 1) = 1.
          scale = Math.min(widthScale, heightScale); // min
        }
        break;
    }

    // A source smaller than the target gives 0 here, so the clamp keeps the factor at 1 and never
    // enlarges; any other scale type also leaves 1.
    if (scale < 1) {
      scale = 1;
    }
    return scale;
  }

  // Reads a positive int field of ImageView by reflection; 0 if missing or out of range
  private static int getFieldValue(Object object, String fieldName) {
    int value = 0;
    try {
      final Field field = ImageView.class.getDeclaredField(fieldName);
      // Needed to read a declared field that is not public; on failure the field lookup or access
      // throws and is logged.
      field.setAccessible(true);
      final int fieldValue = (Integer) field.get(object);
      // Integer.MAX_VALUE is treated the same as unset, so it yields 0.
      if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
        value = fieldValue;
      }
    } catch (Exception e) {
      LogUtils.logError(e);
    }
    return value;
  }


  /**
   * Resolves each side separately to the first positive value from this order: measured view size
   * (skipped for WRAP_CONTENT), layout parameter, the ImageView max field, the caller's maximum,
   * then screen size. For example, an unmeasured view with params.width 200 gets 200.
   */
  public static ImageSize defineTargetSize(ImageView imageView, int maxImageWidth, int maxImageHeight) {
    final DisplayMetrics displayMetrics = imageView.getContext().getResources().getDisplayMetrics();

    final ViewGroup.LayoutParams params = imageView.getLayoutParams();
    // WRAP_CONTENT and MATCH_PARENT are negative constants, so the <= 0 checks pass over them.
    int width = params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : imageView.getWidth(); // Get actual view width
    if (width <= 0 && params != null) {
      width = params.width; // Get layout width parameter
    }
    if (width <= 0) {
      width = getFieldValue(imageView, "mMaxWidth"); // Check maxWidth parameter
    }
    if (width <= 0) {
      width = maxImageWidth;
    }
    if (width <= 0) {
      width = displayMetrics.widthPixels;
    }

    // Height follows the same chain, using mMaxHeight and heightPixels.
    int height = params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : imageView.getHeight(); // Get actual view height
    if (height <= 0 && params != null) {
      height = params.height; // Get layout height parameter
    }
    if (height <= 0) {
      height = getFieldValue(imageView, "mMaxHeight"); // Check maxHeight parameter
    }
    if (height <= 0) {
      height = maxImageHeight;
    }
    if (height <= 0) {
      height = displayMetrics.heightPixels;
    }
    return new ImageSize(width, height);
  }
}
