/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity (the engine is not rebuilt): an Activity whose content is
 * the game's Cocos2dxGLSurfaceView.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only sets a view, unlike the engine's fuller setup.
        super.onCreate(savedInstanceState);
        setContentView(new Cocos2dxGLSurfaceView(this));
    }
}
