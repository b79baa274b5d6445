// Stand-in for the cocos2d-android engine class ccColor3B: an RGB colour, 0..255 each.
package org.cocos2d.types;

public class ccColor3B
{
	public int r, g, b;

	public ccColor3B(int r, int g, int b)
	{
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
