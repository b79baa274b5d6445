// Stand-in for the cocos2d-android engine class CCTextureCache: reads each asset image's size once.
package org.cocos2d.opengl;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import android.graphics.BitmapFactory;

import org.cocos2d.nodes.CCDirector;

public class CCTextureCache
{
	private static final CCTextureCache m_instance = new CCTextureCache();

	HashMap<String, CCTexture2D> m_map = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache()
	{
		return m_instance;
	}

	/** Opens the asset through the director's Activity; a missing asset throws. */
	public CCTexture2D addImage(String path)
	{
		CCTexture2D texture = m_map.get(path);
		if (texture == null)
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(path))
			{
				BitmapFactory.decodeStream(in, null, options);
			}
			catch (IOException e)
			{
				throw new RuntimeException(e);
			}
			texture = new CCTexture2D(path, options.outWidth, options.outHeight);
			m_map.put(path, texture);
		}
		return texture;
	}

	public void removeTexture(String path)
	{
		m_map.remove(path);
	}
}
