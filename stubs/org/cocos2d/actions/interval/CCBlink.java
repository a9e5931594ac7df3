/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCBlink extends CCIntervalAction {
    private final int times;

    private CCBlink(float d, int times) {
        super(d);
        this.times = times;
    }

    public static CCBlink action(float d, int times) { return new CCBlink(d, times); }

    @Override
    public void update(float t) {
        float slice = 1.0f / times;
        target.setVisible(t >= 1 || t % slice > slice / 2);
    }
}
