/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.nodes;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.cocos2d.types.CGSize;

/** A text in a font of the assets; the text is kept, its size estimated from the font size. */
public class CCLabel extends CCSprite {
    public enum TextAlignment { LEFT, CENTER, RIGHT }

    private static final Set<String> fonts = new HashSet<String>();
    private String text;
    private final float fontSize;
    private final CGSize dimensions;

    private CCLabel(String text, CGSize dimensions, String font, float fontSize) {
        if (!fonts.contains(font)) {
            try {
                CCDirector.theApp.getAssets().open(font).close();
            } catch (IOException e) {
                throw new RuntimeException("missing font asset: " + font, e);
            }
            fonts.add(font);
        }
        this.fontSize = fontSize;
        this.dimensions = dimensions;
        setString(text);
    }

    public static CCLabel makeLabel(String text, String font, float fontSize) { return new CCLabel(text, null, font, fontSize); }

    public static CCLabel makeLabel(String text, CGSize dimensions, TextAlignment alignment, String font, float fontSize) {
        return new CCLabel(text, dimensions, font, fontSize);
    }

    public void setString(String s) {
        text = s;
        // Guesses 0.6 font size per character (10 characters at size 20 give 120); cocos2d
        // measures the drawn text.
        setContentSize(dimensions != null ? dimensions : CGSize.make(s.length() * fontSize * 0.6f, fontSize));
    }

    public String getString() { return text; }
}
