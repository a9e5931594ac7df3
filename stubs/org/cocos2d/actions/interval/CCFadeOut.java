/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCNode;

public class CCFadeOut extends CCIntervalAction {
    private CCFadeOut(float d) { super(d); }

    public static CCFadeOut action(float d) { return new CCFadeOut(d); }

    @Override
    public void update(float t) { if (target instanceof CCSprite) ((CCSprite) target).setOpacity((int) (255 * (1 - t))); }
}
