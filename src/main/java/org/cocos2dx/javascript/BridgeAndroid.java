/*
 * Builds one JS statement per store event and hands it to evalJS, which queues it on the GL
 * surface view. The scripts run in the order sent, on that view's thread rather than the caller's.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/** Tells the game's JS, on the GL thread, what the store did: each JS call is named after its Java method. */
public class BridgeAndroid {
	/** costs: "pack1:<price>[sp]pack2:<price>[sp]..." for the packs on sale. */
	public static void updateCostCurrency(String costs) {
		// JSONObject.quote wraps the text in double quotes and escapes it, so any price text stays
		// one JS string literal and an empty list arrives as an empty one.
		evalJS("BridgeAndroid.updateCostCurrency(" + JSONObject.quote(costs) + ");");
	}

	public static void addCoinp1() {
		evalJS("BridgeAndroid.addCoinp1();");
	}

	public static void addCoinp2() {
		evalJS("BridgeAndroid.addCoinp2();");
	}

	public static void addCoinp3() {
		evalJS("BridgeAndroid.addCoinp3();");
	}

	public static void addCoinp4() {
		evalJS("BridgeAndroid.addCoinp4();");
	}

	private static void evalJS(final String script) {
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(script);
			}
		});
	}
}
