/*
 * Loads bitmap fonts from XML descriptions and per-character image assets, then draws strings
 * centred on a point by stretching each glyph's bitmap. The constructor parses six fonts up front
 * through loadFont. loadFont hands each XML stream to FontXmlHandler, which fills a
 * Character-to-Glyph map that is then stored in fonts under a short name. drawText makes two
 * passes over the lowercased text: the first sums glyph widths to centre the line, and the second
 * places the bitmaps from left to right. Every drawn size is the glyph's pixel size multiplied by
 * a display-wide scale and by the caller's size factor.
 */
package com.welvovex.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class BitmapFont
{
    /**
     * Maps a font name to its Character-to-Glyph map. A font whose XML failed to parse is never
     * put here, so lookups for that name return null.
     */
    private Map fonts;
    private Paint paint;
    private static final String TAG;
    private float scale;
    
    static {
        TAG = BitmapFont.class.getSimpleName();
    }
    
    public BitmapFont(final Context context) {
        this.scale = 1.0f;
        this.fonts = new HashMap();
        (this.paint = new Paint()).setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.paint.setDither(true);
        // The scale grows linearly with screen height: a display 600 pixels high gives 1.1, and
        // one 1200 pixels high gives 2.2.
        this.scale = context.getResources().getDisplayMetrics().heightPixels * 1.1f / 600.0f;
        this.loadFont(context, "gold-w", "format/fg_w.xml", "images/gold-w/");
        this.loadFont(context, "gold-y", "format/fg_y.xml", "images/gold-y/");
        this.loadFont(context, "r", "format/f_r.xml", "images/r/");
        this.loadFont(context, "w", "format/f_w.xml", "images/w/");
        this.loadFont(context, "y", "format/f_y.xml", "images/y/");
        this.loadFont(context, "xp", "format/fxp_x.xml", "images/xp/");
    }
    
    // Scaled glyph height of the given font
    private float scaledAdvance(final String fontName, final float size, final float scale) {
        // Uses whichever glyph the HashMap iterator returns first, so the result is only
        // meaningful when all glyphs in a font share one height. An empty glyph map throws
        // NoSuchElementException.
        return ((Glyph)((Map)this.fonts.get(fontName)).values().iterator().next()).height * scale * size;
    }
    
    /**
     * Parses formatPath with a SAX parser, and the handler decodes each glyph image from
     * imageFolder as its element arrives. A parse, IO or configuration failure is printed, and the
     * font is left out of fonts.
     */
    private void loadFont(final Context context, final String fontName, final String formatPath, final String imageFolder) {
        try {
            final HashMap<Character, Glyph> glyphs = new HashMap<Character, Glyph>();
            final SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            final AssetManager assets = context.getAssets();
            parser.parse(assets.open(formatPath), new FontXmlHandler(this, imageFolder, assets, glyphs));
            this.fonts.put(fontName, glyphs);
        }
        catch (SAXException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        catch (ParserConfigurationException ex3) {
            ex3.printStackTrace();
        }
    }
    
    /**
     * Returns the font's line height at this size using the base scale only. It does not apply the
     * 1.2 factor that drawText uses for some fonts, and it does not depend on any string.
     */
    public final float measureText(final String fontName, final float size) {
        return this.scaledAdvance(fontName, size, this.scale);
    }
    
    public final void drawText(final Canvas canvas, final String fontName, final String text, final float x, final float y, final float size, final int alpha) {
        float scale = this.scale;
        // These three fonts are drawn 20% larger than the others, which changes both the centring
        // offset and the glyph sizes.
        if (fontName.equalsIgnoreCase("gold-w") || fontName.equalsIgnoreCase("gold-y") || fontName.equalsIgnoreCase("xp")) {
            scale = this.scale * 1.2f;
        }
        if (canvas == null) {
            Log.d(BitmapFont.TAG, "Canvas is null");
        }
        // Characters are lowercased before lookup, so a font only needs lowercase entries. A
        // character with no glyph that is not a space is skipped and adds no width.
        final String lowerText = text.toLowerCase();
        final Map map = (Map)this.fonts.get(fontName);
        int totalWidth = 0;
        for (int i = 0; i < lowerText.length(); ++i) {
            final Character ch = lowerText.charAt(i);
            if (map.get(ch) != null) {
                final Glyph glyph = (Glyph)map.get(ch);
                // Adds the width plus margin in unscaled glyph pixels; scaling is applied once,
                // below.
                totalWidth += glyph.width + glyph.margin;
            }
            else if (ch == ' ') {
                // a space is as wide as the letter 'i'
                totalWidth += ((Glyph)map.get('i')).width;
            }
        }
        // Moves the start left by half the scaled width so the text is centred on x. For example,
        // totalWidth 100, scale 1.1 and size 2 start the text 110 pixels left of x.
        float cursorX = x - totalWidth * scale * size / 2.0f;
        // Vertical centring uses the scaled glyph height with the same, possibly boosted, scale
        // used for the glyphs.
        final float top = y - this.scaledAdvance(fontName, size, scale) / 2.0f;
        this.paint.setAlpha(alpha);
        // top stays fixed for the whole string; left, right and bottom are rewritten for each
        // glyph.
        final RectF rectF = new RectF(0.0f, top, 0.0f, 0.0f);
        final Map map2 = (Map)this.fonts.get(fontName);
        final String lowerText2 = text.toLowerCase();
        for (int j = 0; j < lowerText2.length(); ++j) {
            final Character ch2 = lowerText2.charAt(j);
            if (map2.get(ch2) != null) {
                final Glyph glyph2 = (Glyph)map2.get(ch2);
                // The margin is a gap placed before the glyph's image, not after it.
                rectF.left = cursorX + glyph2.margin * scale * size;
                rectF.right = rectF.left + glyph2.width * scale * size;
                rectF.bottom = rectF.top + glyph2.height * scale * size;
                canvas.drawBitmap(glyph2.image, null, rectF, this.paint);
                // The next glyph starts right after this image's right edge, and its own margin
                // then adds its leading gap.
                cursorX = rectF.left + glyph2.width * scale * size;
            }
            else if (ch2 == ' ') {
                // A space advances by the scaled width of the 'i' glyph, with no margin.
                cursorX = cursorX + ((Glyph)map2.get('i')).width * scale * size;
            }
        }
    }
}
