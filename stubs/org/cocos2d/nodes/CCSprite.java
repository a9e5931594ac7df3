/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

/** An image: a texture and the rectangle of it that shows, with colour and opacity. */
public class CCSprite extends CCNode {
    protected CCTexture2D texture;
    protected CGRect rect = CGRect.zero();
    protected ccColor3B color = ccColor3B.ccWHITE;
    protected int opacity = 255;

    protected CCSprite() { anchorPoint.set(0.5f, 0.5f); }

    /** An image file of the assets. */
    public static CCSprite sprite(String file) {
        CCTexture2D t = CCTexture2D.load(file);
        return sprite(t, CGRect.make(0, 0, t.getContentSize().width, t.getContentSize().height));
    }

    /** A frame of the sprite-frame cache. */
    public static CCSprite sprite(String frameName, boolean isFrame) {
        return sprite(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(frameName));
    }

    public static CCSprite sprite(CCSpriteFrame frame) { return sprite(frame.texture, frame.rect); }

    public static CCSprite sprite(CCTexture2D texture, CGRect rect) {
        CCSprite s = new CCSprite();
        s.setTextureRect(texture, rect);
        return s;
    }

    protected void setTextureRect(CCTexture2D texture, CGRect rect) {
        this.texture = texture;
        this.rect = CGRect.make(rect.origin, rect.size);
        setContentSize(rect.size);
    }

    public CCTexture2D getTexture() { return texture; }

    public CGRect getTextureRect() { return CGRect.make(rect.origin, rect.size); }

    public void setDisplayFrame(CCSpriteFrame frame) { setTextureRect(frame.texture, frame.rect); }

    public CCSpriteFrame displayedFrame() { return new CCSpriteFrame(texture, rect); }

    public ccColor3B getColor() { return color; }

    public void setColor(ccColor3B c) { color = ccColor3B.ccc3(c.r, c.g, c.b); }

    public int getOpacity() { return opacity; }

    public void setOpacity(int o) { opacity = o; }
}
