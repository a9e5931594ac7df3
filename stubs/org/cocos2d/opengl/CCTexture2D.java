/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.opengl;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

/** An image of the app's assets; only its size is read (from the PNG header). */
public class CCTexture2D {
    private static final Map<String, CCTexture2D> cache = new HashMap<String, CCTexture2D>();
    public final String name;
    private final int width, height;

    private CCTexture2D(String name, int width, int height) { this.name = name; this.width = width; this.height = height; }

    /** Loads the asset once; a missing or unreadable file throws. */
    public static CCTexture2D load(String file) {
        CCTexture2D t = cache.get(file);
        if (t != null) return t;
        try (InputStream in = CCDirector.theApp.getAssets().open(file)) {
            DataInputStream d = new DataInputStream(in);
            d.skipBytes(16);
            t = new CCTexture2D(file, d.readInt(), d.readInt());
        } catch (IOException e) {
            throw new RuntimeException("missing image asset: " + file, e);
        }
        cache.put(file, t);
        return t;
    }

    public CGSize getContentSize() { return CGSize.make(width, height); }
}
