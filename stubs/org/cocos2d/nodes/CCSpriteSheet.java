/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

/** A batch of sprites that share one texture; it takes no sprite of another texture. */
public class CCSpriteSheet extends CCNode {
    private final CCTexture2D texture;

    private CCSpriteSheet(CCTexture2D texture) { this.texture = texture; }

    public static CCSpriteSheet spriteSheet(String file) { return new CCSpriteSheet(CCTexture2D.load(file)); }

    @Override
    public void addChild(CCNode child, int z, int tag) {
        if (!(child instanceof CCSprite) || ((CCSprite) child).getTexture() != texture)
            throw new IllegalArgumentException("sprite of another texture added to the sheet of " + texture.name);
        super.addChild(child, z, tag);
    }
}
