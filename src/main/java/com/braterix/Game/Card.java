/*
 * One hwatu card as a sprite, numbered 1 to 50. Its month, kind and pee value are derived from
 * that number in the constructor. The kind and pee fields are public, and GameManager and
 * BadakClosedSlot rewrite them for card 33. SetOpen swaps the texture between the card's face and
 * its back.
 */
package com.braterix.Game;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTextureCache;

// 화투 한 장: 번호 1..50, 월 m 은 4m-3..4m, 49/50 은 보너스패
public class Card extends CCSprite
{
	public static final int GWANG = 1, TEN = 2, FIVE = 3, PEE = 4;

	// 번호 순서대로의 종류 (월마다 4장)
	private static final int[] KIND = {
		GWANG, FIVE, PEE, PEE,	TEN, FIVE, PEE, PEE,	GWANG, FIVE, PEE, PEE,
		TEN, FIVE, PEE, PEE,	TEN, FIVE, PEE, PEE,	TEN, FIVE, PEE, PEE,
		TEN, FIVE, PEE, PEE,	GWANG, TEN, PEE, PEE,	TEN, FIVE, PEE, PEE,
		TEN, FIVE, PEE, PEE,	GWANG, PEE, PEE, PEE,	GWANG, TEN, FIVE, PEE,
		PEE, PEE };

	public int m_iNum;
	public int m_iMonth;
	public int m_iKind;
	public int m_iPee;

	public Card(int num)
	{
		super(GetFileName(num));
		m_iNum = num;
		// For example, card 33 gives (33 + 3) / 4 = 9, card 48 gives 12, and cards 49 and 50 both
		// give 13.
		m_iMonth = num > 48 ? 13 : (num + 3) / 4;
		m_iKind = KIND[num - 1];
		// Only PEE kinds have a value: card 50 is worth 3; cards 42, 48 and 49 are worth 2; any
		// other pee, such as 43, is worth 1.
		m_iPee = m_iKind != PEE ? 0 : (num == 50 ? 3 : (num == 42 || num == 48 || num == 49 ? 2 : 1));
	}

	public static String GetFileName(int num)
	{
		return "card/" + num + ".png";
	}

	public void SetOpen(boolean bOpen)
	{
		setTexture(CCTextureCache.sharedTextureCache().addImage(bOpen ? GetFileName(m_iNum) : "card/back.png"));
	}
}
