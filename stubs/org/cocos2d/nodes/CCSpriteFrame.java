/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class CCSpriteFrame {
    final CCTexture2D texture;
    final CGRect rect;

    public CCSpriteFrame(CCTexture2D texture, CGRect rect) { this.texture = texture; this.rect = rect; }

    public CCTexture2D getTexture() { return texture; }

    public CGRect getRect() { return CGRect.make(rect.origin, rect.size); }
}
