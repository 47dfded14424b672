/*
 * Plain holder for one character's pixel width, height, leading margin and bitmap, whose fields
 * BitmapFont reads directly.
 */
package com.welvovex.font;

import android.graphics.Bitmap;

final class Glyph
{
    int width;
    int height;
    int margin;
    Bitmap image;
    
    public Glyph(final BitmapFont bitmapFont, final int width, final int height, final int margin, final Bitmap image) {
        this.width = width;
        this.height = height;
        this.margin = margin;
        this.image = image;
    }
}
