/*
 * SAX callback that turns each "font" element of a font description into a Glyph and stores it in
 * the map owned by BitmapFont.loadFont. The attributes char, w, h and margin supply the key and
 * metrics. The image attribute names a file under imageFolder, which is decoded immediately.
 */
package com.welvovex.font;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

final class FontXmlHandler extends DefaultHandler
{
    private BitmapFont font;
    private final String imageFolder;
    private final AssetManager assets;
    private final HashMap glyphs;
    
    FontXmlHandler(final BitmapFont font, final String imageFolder, final AssetManager assets, final HashMap glyphs) {
        this.font = font;
        this.imageFolder = imageFolder;
        this.assets = assets;
        this.glyphs = glyphs;
    }
    
    @Override
    public final void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
        if (qName.equalsIgnoreCase("font")) {
            try {
                // Only the first character of the char attribute becomes the key.
                char ch = attributes.getValue("char").toCharArray()[0];
                // a byte order mark stands for the letter '\u0103'
                if (ch == '\ufeff') {
                    ch = '\u0103';
                }
                // A missing or non-numeric w, h or margin makes Integer.valueOf throw
                // NumberFormatException. Only the IOException from opening the image is caught
                // here.
                this.glyphs.put(ch, new Glyph(this.font, Integer.valueOf(attributes.getValue("w")), Integer.valueOf(attributes.getValue("h")), Integer.valueOf(attributes.getValue("margin")), BitmapFactory.decodeStream(this.assets.open(String.valueOf(this.imageFolder) + attributes.getValue("image")))));
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
