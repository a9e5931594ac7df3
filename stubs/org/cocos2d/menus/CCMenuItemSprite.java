/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

/** A menu item shown by a normal image, and a selected one while pressed. */
public class CCMenuItemSprite extends CCMenuItem {
    protected CCNode normalImage, selectedImage;

    protected CCMenuItemSprite(CCNode normal, CCNode selected, Object target, String selector) {
        super(target, selector);
        setNormalImage(normal);
        selectedImage = selected;
        selected.setVisible(false);
        selected.setAnchorPoint(0, 0);
        addChild(selected);
    }

    public static CCMenuItemSprite item(CCNode normal, CCNode selected, Object target, String selector) {
        return new CCMenuItemSprite(normal, selected, target, selector);
    }

    public void setNormalImage(CCNode image) {
        if (normalImage != null) removeChild(normalImage, true);
        normalImage = image;
        image.setAnchorPoint(0, 0);
        addChild(image);
        setContentSize(image.getContentSize());
    }

    @Override
    public void selected() {
        normalImage.setVisible(false);
        selectedImage.setVisible(true);
    }

    @Override
    public void unselected() {
        normalImage.setVisible(true);
        selectedImage.setVisible(false);
    }
}
