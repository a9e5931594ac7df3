/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.nodes;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/** A node of the scene tree: children by z-order and tag, a transform, scheduled selectors and running actions. */
public class CCNode {
    protected CCNode parent;
    protected final List<CCNode> children = new ArrayList<CCNode>();
    protected int zOrder, tag = -1;
    protected CGPoint position = CGPoint.zero(), anchorPoint = CGPoint.zero();
    protected CGSize contentSize = CGSize.zero();
    protected boolean relativeAnchorPoint = true, visible = true, isRunning;
    protected float scaleX = 1, scaleY = 1, rotation;
    protected Object userData;
    private final Map<String, float[]> timers = new LinkedHashMap<String, float[]>();
    private final List<CCAction> actions = new ArrayList<CCAction>();

    public void addChild(CCNode child) { addChild(child, child.zOrder, child.tag); }

    public void addChild(CCNode child, int z) { addChild(child, z, child.tag); }

    public void addChild(CCNode child, int z, int tag) {
        if (child.parent != null) throw new IllegalStateException("child already added");
        child.parent = this;
        child.tag = tag;
        insert(child, z);
        if (isRunning) child.onEnter();
    }

    private void insert(CCNode child, int z) {
        child.zOrder = z;
        int i = 0;
        while (i < children.size() && children.get(i).zOrder <= z) i++;
        children.add(i, child);
    }

    public void removeChild(CCNode child, boolean cleanup) {
        if (child == null || !children.remove(child)) return;
        if (child.isRunning) child.onExit();
        if (cleanup) child.cleanup();
        child.parent = null;
    }

    public void removeChildByTag(int tag, boolean cleanup) { removeChild(getChildByTag(tag), cleanup); }

    public void removeAllChildren(boolean cleanup) {
        for (CCNode c : new ArrayList<CCNode>(children)) removeChild(c, cleanup);
    }

    public void removeFromParentAndCleanup(boolean cleanup) {
        if (parent != null) parent.removeChild(this, cleanup);
    }

    public void reorderChild(CCNode child, int z) {
        if (children.remove(child)) insert(child, z);
    }

    public CCNode getChildByTag(int tag) {
        for (CCNode c : children) if (c.tag == tag) return c;
        return null;
    }

    public List<CCNode> getChildren() { return children; }

    public CCNode getParent() { return parent; }

    public int getZOrder() { return zOrder; }

    public int getTag() { return tag; }

    public void setTag(int tag) { this.tag = tag; }

    public CGPoint getPosition() { return CGPoint.make(position.x, position.y); }

    public void setPosition(CGPoint p) { position = CGPoint.make(p.x, p.y); }

    public void setPosition(float x, float y) { position = CGPoint.make(x, y); }

    public void setAnchorPoint(CGPoint p) { anchorPoint = CGPoint.make(p.x, p.y); }

    public void setAnchorPoint(float x, float y) { anchorPoint = CGPoint.make(x, y); }

    public CGSize getContentSize() { return CGSize.make(contentSize.width, contentSize.height); }

    public void setContentSize(CGSize s) { contentSize = CGSize.make(s.width, s.height); }

    public void setScale(float s) { scaleX = scaleY = s; }

    public float getScaleX() { return scaleX; }

    public void setScaleX(float s) { scaleX = s; }

    public float getScaleY() { return scaleY; }

    public void setScaleY(float s) { scaleY = s; }

    public float getRotation() { return rotation; }

    public void setRotation(float r) { rotation = r; }

    public boolean getVisible() { return visible; }

    public void setVisible(boolean v) { visible = v; }

    public Object getUserData() { return userData; }

    public void setUserData(Object o) { userData = o; }

    public boolean isRunning() { return isRunning; }

    public void setRelativeAnchorPoint(boolean b) { relativeAnchorPoint = b; }

    /** Maps a point of this node's space into its parent's (scale and rotation about the anchor point). */
    public CGPoint nodeToParent(float x, float y) {
        float ax = anchorPoint.x * contentSize.width, ay = anchorPoint.y * contentSize.height;
        double a = Math.toRadians(rotation);
        float vx = (x - ax) * scaleX, vy = (y - ay) * scaleY;
        float bx = position.x + (relativeAnchorPoint ? 0 : ax), by = position.y + (relativeAnchorPoint ? 0 : ay);
        return CGPoint.make(bx + (float) (vx * Math.cos(a) + vy * Math.sin(a)), by + (float) (-vx * Math.sin(a) + vy * Math.cos(a)));
    }

    private CGPoint parentToNode(CGPoint p) {
        float ax = anchorPoint.x * contentSize.width, ay = anchorPoint.y * contentSize.height;
        double a = Math.toRadians(rotation);
        float dx = p.x - position.x - (relativeAnchorPoint ? 0 : ax), dy = p.y - position.y - (relativeAnchorPoint ? 0 : ay);
        float vx = (float) (dx * Math.cos(a) - dy * Math.sin(a)), vy = (float) (dx * Math.sin(a) + dy * Math.cos(a));
        return CGPoint.make(vx / scaleX + ax, vy / scaleY + ay);
    }

    /** The node's content rectangle in its parent's space (the box around it when rotated). */
    public CGRect getBoundingBox() {
        float w = contentSize.width, h = contentSize.height;
        CGPoint[] c = { nodeToParent(0, 0), nodeToParent(w, 0), nodeToParent(0, h), nodeToParent(w, h) };
        float x0 = c[0].x, y0 = c[0].y, x1 = x0, y1 = y0;
        for (CGPoint p : c) { x0 = Math.min(x0, p.x); y0 = Math.min(y0, p.y); x1 = Math.max(x1, p.x); y1 = Math.max(y1, p.y); }
        return CGRect.make(x0, y0, x1 - x0, y1 - y0);
    }

    public CGPoint convertToNodeSpace(CGPoint world) {
        return parent == null ? parentToNode(world) : parentToNode(parent.convertToNodeSpace(world));
    }

    public CGPoint convertToWorldSpace(CGPoint p) {
        CGPoint q = nodeToParent(p.x, p.y);
        return parent == null ? q : parent.convertToWorldSpace(q);
    }

    public void onEnter() {
        isRunning = true;
        for (CCNode c : new ArrayList<CCNode>(children)) c.onEnter();
    }

    public void onExit() {
        isRunning = false;
        for (CCNode c : new ArrayList<CCNode>(children)) c.onExit();
    }

    public void cleanup() {
        stopAllActions();
        unscheduleAllSelectors();
        for (CCNode c : new ArrayList<CCNode>(children)) c.cleanup();
    }

    public void schedule(String selector) { schedule(selector, 0); }

    public void schedule(String selector, float interval) { timers.put(selector, new float[] { interval, 0 }); }

    public void unschedule(String selector) { timers.remove(selector); }

    public void unscheduleAllSelectors() { timers.clear(); }

    public CCAction runAction(CCAction action) {
        action.startWithTarget(this);
        actions.add(action);
        return action;
    }

    public void stopAllActions() {
        for (CCAction a : new ArrayList<CCAction>(actions)) if (a.getTarget() == this) a.stop();
        actions.clear();
    }

    /** One frame for this node: its timers and actions, which run only while the node is in the running scene. */
    public void update(float dt) {
        // Unlike cocos2d, where a shared scheduler and action manager step timers and actions,
        // this stub steps them here, node by node, in the order the director collects the running
        // scene's tree.
        for (Map.Entry<String, float[]> e : new ArrayList<Map.Entry<String, float[]>>(timers.entrySet())) {
            if (!isRunning || timers.get(e.getKey()) != e.getValue()) continue;
            float[] t = e.getValue();
            t[1] += dt;
            if (t[1] < t[0]) continue;
            float elapsed = t[1];
            t[1] = 0;
            invoke(this, e.getKey(), new Class<?>[] { float.class }, elapsed);
        }
        for (CCAction a : new ArrayList<CCAction>(actions)) {
            if (!isRunning || !actions.contains(a)) continue;
            if (a.getTarget() != this) { actions.remove(a); continue; }
            a.step(dt);
            if (a.isDone() && actions.remove(a)) a.stop();
        }
    }

    /** Calls the public method of that name on target, as cocos2d selectors do. */
    public static void invoke(Object target, String selector, Class<?>[] types, Object... args) {
        try {
            Method m = target.getClass().getMethod(selector, types);
            m.invoke(target, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("selector " + selector + " not found on " + target.getClass().getName(), e);
        }
    }

    /** Adds this node and its subtree, in drawing order, to the list. */
    public void collect(List<CCNode> out) {
        out.add(this);
        for (CCNode c : new ArrayList<CCNode>(children)) c.collect(out);
    }
}
