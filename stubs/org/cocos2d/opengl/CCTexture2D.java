// Stand-in for the cocos2d-android engine class CCTexture2D: an asset image's path and size.
package org.cocos2d.opengl;

public class CCTexture2D
{
	String	m_sPath;
	int		m_iWidth, m_iHeight;

	CCTexture2D(String path, int width, int height)
	{
		m_sPath = path;
		m_iWidth = width;
		m_iHeight = height;
	}

	public String getPath()
	{
		return m_sPath;
	}

	public int getWidth()
	{
		return m_iWidth;
	}

	public int getHeight()
	{
		return m_iHeight;
	}
}
