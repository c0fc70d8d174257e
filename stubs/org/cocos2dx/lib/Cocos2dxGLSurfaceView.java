/* Stand-in for the cocos2d-x engine's game view: a plain focusable View; nothing is rendered. */
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

/**
 * A plain View, unlike the engine's, which is a GLSurfaceView.
 */
public class Cocos2dxGLSurfaceView extends View {

	private static Cocos2dxGLSurfaceView instance;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		setFocusable(true);
		instance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return instance;
	}
}
