/*
 * Reads the messages logged under the tag Cocos2dxJavascriptJavaBridge, in the order logged. A
 * test clears ShadowLog first when it wants only its own scripts.
 */
package org.cocos2dx.javascript;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** What the game's JS was told: the scripts that the engine stand-in logged, in order. */
final class GameJs {
	static List<String> scripts() {
		List<String> scripts = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
			scripts.add(item.msg);
		}
		return scripts;
	}
}
