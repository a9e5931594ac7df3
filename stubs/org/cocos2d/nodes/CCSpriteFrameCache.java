/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

/** Frames by name, read from the XML plists of the assets (cocos2d format 2 "frame" or format 3 "textureRect"). */
public class CCSpriteFrameCache {
    private static final CCSpriteFrameCache shared = new CCSpriteFrameCache();
    private static final Pattern FRAME = Pattern.compile("<key>([^<]+)</key>\\s*<dict>((?:(?!</?dict>).)*)</dict>", Pattern.DOTALL);
    private static final Pattern RECT = Pattern.compile("<key>(?:frame|textureRect)</key>\\s*<string>\\{\\{(-?[\\d.]+),\\s*(-?[\\d.]+)\\},\\s*\\{([\\d.]+),\\s*([\\d.]+)\\}\\}</string>");
    private final Map<String, CCSpriteFrame> frames = new HashMap<String, CCSpriteFrame>();

    public static CCSpriteFrameCache sharedSpriteFrameCache() { return shared; }

    /** Adds the frames of the plist, cut from the texture of the same name with .png. */
    public void addSpriteFrames(String plist) {
        String xml;
        try (InputStream in = CCDirector.theApp.getAssets().open(plist)) {
            xml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new RuntimeException("missing plist asset: " + plist, e);
        }
        CCTexture2D texture = CCTexture2D.load(plist.replace(".plist", ".png"));
        Matcher m = FRAME.matcher(xml);
        while (m.find()) {
            Matcher r = RECT.matcher(m.group(2));
            if (r.find())
                frames.put(m.group(1), new CCSpriteFrame(texture, CGRect.make(Float.parseFloat(r.group(1)), Float.parseFloat(r.group(2)),
                        Float.parseFloat(r.group(3)), Float.parseFloat(r.group(4)))));
        }
    }

    /** A missing frame throws, so a screen that lacks one fails. */
    public CCSpriteFrame spriteFrameByName(String name) {
        CCSpriteFrame f = frames.get(name);
        // cocos2d-android instead logs the missing name and returns null.
        if (f == null) throw new RuntimeException("missing sprite frame: " + name);
        return f;
    }
}
