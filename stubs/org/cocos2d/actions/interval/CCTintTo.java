/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.nodes.CCNode;

public class CCTintTo extends CCIntervalAction {
    private final ccColor3B end;
    private ccColor3B start;

    private CCTintTo(float d, ccColor3B end) {
        super(d);
        this.end = end;
    }

    public static CCTintTo action(float d, ccColor3B end) { return new CCTintTo(d, end); }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        start = node instanceof CCSprite ? ((CCSprite) node).getColor() : end;
    }

    @Override
    public void update(float t) {
        if (target instanceof CCSprite)
            ((CCSprite) target).setColor(ccColor3B.ccc3((int) (start.r + (end.r - start.r) * t), (int) (start.g + (end.g - start.g) * t), (int) (start.b + (end.b - start.b) * t)));
    }
}
