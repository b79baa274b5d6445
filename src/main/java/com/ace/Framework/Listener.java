/*
 * Effect_Base.onEnd calls this right after the effect leaves the scene.
 */
package com.ace.Framework;

public interface Listener
{
	void onComplete();
}
