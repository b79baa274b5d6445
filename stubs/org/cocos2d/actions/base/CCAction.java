// Stand-in for the cocos2d-android engine class CCAction: something a node runs frame by frame.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction
{
	protected CCNode m_target;

	/** Called by runAction (and by a sequence when its turn comes): takes the node's current state. */
	public void start(CCNode target)
	{
		m_target = target;
	}

	public abstract void step(float dt);

	public abstract boolean isDone();
}
