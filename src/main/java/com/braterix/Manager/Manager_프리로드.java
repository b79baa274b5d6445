package com.braterix.Manager;

import com.braterix.Game.Card;

import org.cocos2d.opengl.CCTextureCache;

/**
 * 프리로드: the card images, put into the texture cache for the game scene and taken out after it.
 */
public final class Manager_프리로드
{
	public static void LoadGameSprite()
	{
		CCTextureCache cache = CCTextureCache.sharedTextureCache();
		for(int i = 1; i <= 50; ++i)
			cache.addImage(Card.GetFileName(i));
		cache.addImage("card/back.png");
	}
	
	public static void UnloadGameSprite()
	{
		CCTextureCache cache = CCTextureCache.sharedTextureCache();
		for(int i = 1; i <= 50; ++i)
			cache.removeTexture(Card.GetFileName(i));
		cache.removeTexture("card/back.png");
	}
}
