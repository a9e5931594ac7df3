/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2d.nodes.CCDirector;

/** The game's view: it fills its parent and hands its touches to the director. */
public class CCGLSurfaceView extends View {
    /**
     * This is a plain View, not a GLSurfaceView as in the library, so nothing is rendered.
     */
    public CCGLSurfaceView(Context context) {
        super(context);
        CCDirector.theApp = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return CCDirector.sharedDirector().onTouchEvent(event); }
}
