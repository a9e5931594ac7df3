/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCDelayTime extends CCIntervalAction {
    public static CCDelayTime action(float d) { return new CCDelayTime(d); }

    private CCDelayTime(float d) { super(d); }
}
