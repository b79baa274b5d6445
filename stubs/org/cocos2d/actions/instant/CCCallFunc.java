// Stand-in for the cocos2d-android engine class CCCallFunc: calls a public no-argument method, found by name.
package org.cocos2d.actions.instant;

public class CCCallFunc extends CCInstantAction
{
	Object	m_object;
	String	m_sMethod;

	public static CCCallFunc action(Object target, String method)
	{
		CCCallFunc call = new CCCallFunc();
		call.m_object = target;
		call.m_sMethod = method;
		return call;
	}

	@Override
	public void update(float t)
	{
		try
		{
			m_object.getClass().getMethod(m_sMethod).invoke(m_object);
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}

	@Override
	public CCCallFunc copy()
	{
		return action(m_object, m_sMethod);
	}
}
