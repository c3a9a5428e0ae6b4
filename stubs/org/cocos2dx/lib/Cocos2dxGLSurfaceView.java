/*
 * Stand-in for the cocos2d-x engine's Cocos2dxGLSurfaceView (the engine and its renderer are not rebuilt): the view
 * made last is the instance, and the events queued for the GL thread run at once, in order.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static Cocos2dxGLSurfaceView instance;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    /**
     * Runs at once on the caller's thread, not the GL thread.
     */
    @Override
    public void queueEvent(Runnable event) {
        event.run();
    }
}
