// Stand-in for the cocos2d-android engine class CCGLSurfaceView: a plain view for the Activity to show; nothing is drawn.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.View;

public class CCGLSurfaceView extends View
{
	public CCGLSurfaceView(Context context)
	{
		super(context);
	}
}
