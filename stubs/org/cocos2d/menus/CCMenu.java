/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/** Items placed around the menu's origin, at the screen centre unless moved. */
public class CCMenu extends CCLayer {
    private CCMenuItem selected;

    public static CCMenu menu(CCMenuItem... items) {
        CCMenu m = new CCMenu();
        m.setPosition(m.getContentSize().width / 2, m.getContentSize().height / 2);
        for (CCMenuItem i : items) m.addChild(i);
        return m;
    }

    public void alignItemsHorizontally() { alignItemsHorizontally(5); }

    public void alignItemsHorizontally(float padding) {
        float width = -padding;
        for (CCNode c : children) width += c.getContentSize().width * c.getScaleX() + padding;
        float x = -width / 2;
        for (CCNode c : children) {
            float w = c.getContentSize().width * c.getScaleX();
            c.setPosition(x + w / 2, 0);
            x += w + padding;
        }
    }

    private boolean shown() {
        for (CCNode n = this; n != null; n = n.getParent()) if (!n.getVisible()) return false;
        return isRunning;
    }

    private CCMenuItem itemAt(CGPoint world) {
        CGPoint p = convertToNodeSpace(world);
        for (int i = children.size() - 1; i >= 0; i--) {
            CCNode c = children.get(i);
            if (c instanceof CCMenuItem && c.getVisible() && CGRect.containsPoint(c.getBoundingBox(), p))
                return (CCMenuItem) c;
        }
        return null;
    }

    public boolean touchBegan(CGPoint world) {
        if (!shown()) return false;
        selected = itemAt(world);
        if (selected != null) selected.selected();
        return selected != null;
    }

    /**
     * This stub tracks no touch moves, so an item stays pressed while the finger slides off it,
     * where cocos2d's menu unselects it; release activates the item only if it is still under the
     * touch.
     */
    public void touchEnded(CGPoint world) {
        CCMenuItem item = selected;
        selected = null;
        item.unselected();
        if (itemAt(world) == item) item.activate();
    }
}
