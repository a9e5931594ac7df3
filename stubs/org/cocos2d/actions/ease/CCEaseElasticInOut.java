/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/** Its action's time run through an elastic in-out curve. */
public class CCEaseElasticInOut extends CCIntervalAction {
    private final CCIntervalAction other;
    private final float period;

    private CCEaseElasticInOut(CCIntervalAction other, float period) {
        super(other.getDuration());
        this.other = other;
        this.period = period;
    }

    public static CCEaseElasticInOut action(CCIntervalAction other, float period) { return new CCEaseElasticInOut(other, period); }

    @Override
    public void startWithTarget(CCNode node) {
        super.startWithTarget(node);
        other.startWithTarget(node);
    }

    @Override
    public void update(float t) {
        float s = period / 4, u = t * 2 - 1;
        double v;
        if (t <= 0 || t >= 1) v = t;
        else if (u < 0) v = -0.5 * Math.pow(2, 10 * u) * Math.sin((u - s) * Math.PI * 2 / period);
        else v = Math.pow(2, -10 * u) * Math.sin((u - s) * Math.PI * 2 / period) * 0.5 + 1;
        other.update((float) v);
    }
}
