/*
 * Stand-in for the cocos2d-x engine's Cocos2dxJavascriptJavaBridge (the JavaScript engine is not rebuilt): each
 * script the game's JS is given is logged under the tag "Cocos2dxJavascriptJavaBridge".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Never runs it; the engine evaluates it.
     */
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
