/*
 * Draws the in-game backdrop: a background image, a computer info box with portrait, name, score
 * and tag labels, a matching user box without portrait, and a stake label. All values come live
 * from the shared state object S.G. Reset reloads the per-game textures and text and hides the
 * stake label. Init either keeps the stake label hidden or shows it fully, and fn_패돌리기이후 fades it
 * in over 1.5 seconds. Update is meant to be called repeatedly to refresh scores, money and tags
 * from both game managers and to colour the side whose turn it is.
 */
package com.braterix.Game;

import com.ace.Assist.U;
import com.ace.Framework.Node_Base;
import com.braterix.Assist.G;
import com.braterix.Assist.S;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

// 게임중 배경표시
public class GameBackground extends Node_Base {
	/**
	 * Both references are read from static fields of S when the object is constructed.
	 */
	G gameState = S.G;
	U util = S.U;
	CCSprite m_sprite배경;
	CCSprite m_sprite컴박스;
	CCSprite m_sprite유저박스;
	CCSprite m_sprite컴캐릭터;
	CCLabel m_label컴이름;
	CCLabel m_label컴점수;
	CCLabel m_label컴족보;
	CCLabel m_label유저이름;
	CCLabel m_label유저점수;
	CCLabel m_label유저족보;

	CCLabel m_label판돈;

	/**
	 * Cached computer-name prefix in the form "lv.<level> <name>". It is rebuilt in the
	 * constructor and in Reset, and Update joins it with the money string.
	 */
	String m_s컴이름;

	public GameBackground() {
		m_sprite배경 = MakeSprite(String.format("badak/game_bg%d.jpg", gameState.m_i배경화면));
		m_sprite컴박스 = MakeSprite("badak/info_box.png");
		m_sprite유저박스 = MakeSprite("badak/info_box.png");
		m_sprite컴캐릭터 = MakeSprite(String.format("badak/profile_%d.png", gameState.m_i귀신));
		m_label컴이름 = MakeLabel("", 416, 24, LEFT, 20, ccWHITE3);
		m_label컴점수 = MakeLabel("", 416, 24, RIGHT, 20, ccWHITE3);
		m_label컴족보 = MakeLabel("", 130, 20, RIGHT, 16, ccWHITE3);
		m_label유저이름 = MakeLabel("", 472, 24, LEFT, 20, ccWHITE3);
		m_label유저점수 = MakeLabel("", 472, 24, RIGHT, 20, ccWHITE3);
		m_label유저족보 = MakeLabel("", 130, 20, RIGHT, 16, ccWHITE3);

		m_label판돈 = MakeLabel("", 144, 20, CENTER, 16, ccc3(150, 150, 150));

		// The name lookup receives m_i귀신 - 1, while the portrait file uses m_i귀신 unchanged. For
		// example, a value of 3 loads profile_3.png and calls fn_귀신이름(2).
		m_s컴이름 = String.format("lv.%d %s", gameState.m_i유저레벨, gameState.fn_귀신이름(gameState.m_i귀신 - 1));

		this.setContentSize(480, 800);
		this.AddChild(this, m_sprite배경);
		// The computer box sits at (0,94) and the user box at (0,510). Labels are placed relative
		// to their box, so each name and score pair shares one origin and is told apart only by
		// LEFT or RIGHT alignment.
		this.AddChild(this, m_sprite컴박스, 0, 94);
		// The portrait is scaled to 0.6 after it is attached.
		this.AddChildCenter(m_sprite컴박스, m_sprite컴캐릭터, 30, 30).setScale(0.6f);
		this.AddChild(m_sprite컴박스, m_label컴이름, 60, 34);
		this.AddChild(m_sprite컴박스, m_label컴점수, 60, 34);
		this.AddChild(m_sprite컴박스, m_label컴족보, 346, 12);
		this.AddChild(this, m_sprite유저박스, 0, 510);
		this.AddChild(m_sprite유저박스, m_label유저이름, 4, 34);
		this.AddChild(m_sprite유저박스, m_label유저점수, 4, 34);
		this.AddChild(m_sprite유저박스, m_label유저족보, 346, 12);

		this.AddChild(this, m_label판돈, 162, 414);
	}

	/**
	 * The stake text is set here but its opacity is reset to 0, so it stays invisible until faded
	 * in.
	 */
	public void Reset() {
		fn_배경화면변경();
		m_s컴이름 = String.format("lv.%d %s", gameState.m_i유저레벨, gameState.fn_귀신이름(gameState.m_i귀신 - 1));
		m_label판돈.setString(String.format("점 %s", gameState.fn_판돈스트링()));
		m_label판돈.setOpacity(0);
		this.ChangeSpriteTexture(m_sprite컴캐릭터, String.format("badak/profile_%d.png", gameState.m_i귀신));
	}

	/**
	 * Passing true hides the stake label. Any other call makes it fully opaque at 255.
	 */
	public void Init(boolean bNewGame) {
		if (bNewGame) {
			m_label판돈.setOpacity(0);
		} else {
			m_label판돈.setOpacity(255);
		}
	}

	public void fn_패돌리기이후() {
		m_label판돈.runAction(CCFadeIn.action(1.5f));
	}

	public void Update() {
		m_label컴점수.setString(String.format("%d점", gameState.m_컴게임매니저.m_iScore));
		m_label컴이름.setString(String.format("%s %s", m_s컴이름, gameState.fn_컴머니스트링()));

		m_label유저점수.setString(String.format("%d점", gameState.m_유저게임매니저.m_iScore));
		m_label유저이름.setString(String.format("나 %s", gameState.fn_유저머니스트링()));

		// The tag string shows the go count, then shake and bomb added together, then the bbuk
		// count. For example, Go 2, Shake 1, Bomb 1 and BBuk 0 give "2고 2흔". With Go at 0 the
		// string starts with a space, such as " 1흔".
		String s컴족보 = "";
		if (gameState.m_컴게임매니저.m_iGo > 0)
			s컴족보 = String.format("%d고", gameState.m_컴게임매니저.m_iGo);
		if (gameState.m_컴게임매니저.m_iShake + gameState.m_컴게임매니저.m_iBomb > 0)
			s컴족보 += String.format(" %d흔", gameState.m_컴게임매니저.m_iShake + gameState.m_컴게임매니저.m_iBomb);
		if (gameState.m_컴게임매니저.m_iBBuk > 0)
			s컴족보 += String.format(" %d뻑", gameState.m_컴게임매니저.m_iBBuk);
		m_label컴족보.setString(s컴족보);

		String s유저족보 = "";
		if (gameState.m_유저게임매니저.m_iGo > 0)
			s유저족보 = String.format("%d고", gameState.m_유저게임매니저.m_iGo);
		if (gameState.m_유저게임매니저.m_iShake + gameState.m_유저게임매니저.m_iBomb > 0)
			s유저족보 += String.format(" %d흔", gameState.m_유저게임매니저.m_iShake + gameState.m_유저게임매니저.m_iBomb);
		if (gameState.m_유저게임매니저.m_iBBuk > 0)
			s유저족보 += String.format(" %d뻑", gameState.m_유저게임매니저.m_iBBuk);
		m_label유저족보.setString(s유저족보);

		// A value of 1 paints the user's labels red (235,44,44) and the computer's white. Any
		// other value reverses the colours.
		if (gameState.m_i현재턴유저 == 1) {
			m_label컴이름.setColor(ccWHITE3);
			m_label컴점수.setColor(ccWHITE3);
			m_label컴족보.setColor(ccWHITE3);
			m_label유저이름.setColor(ccc3(235, 44, 44));
			m_label유저점수.setColor(ccc3(235, 44, 44));
			m_label유저족보.setColor(ccc3(235, 44, 44));
		} else {
			m_label컴이름.setColor(ccc3(235, 44, 44));
			m_label컴점수.setColor(ccc3(235, 44, 44));
			m_label컴족보.setColor(ccc3(235, 44, 44));
			m_label유저이름.setColor(ccWHITE3);
			m_label유저점수.setColor(ccWHITE3);
			m_label유저족보.setColor(ccWHITE3);

		}
	}

	/**
	 * Reloads the background texture from m_i배경화면; Reset calls this first.
	 */
	public void fn_배경화면변경() {
		this.ChangeSpriteTexture(m_sprite배경, String.format("badak/game_bg%d.jpg", gameState.m_i배경화면));
	}
}
