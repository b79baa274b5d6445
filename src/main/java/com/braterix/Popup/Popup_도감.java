/*
 * Builds the page in the constructor: the name label from fn_귀신이름, the matching picture and the
 * close button, all on the popup box, over a blind that starts transparent. onEnter then fades the
 * blind in and runs the shared popup start action on the box.
 */
package com.braterix.Popup;

import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Assist.G;
import com.braterix.Assist.S;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

/**
 * 도감: one open ghost's page, its picture and name, with a close button.
 */
public class Popup_도감 extends Popup_Base {
	G					gameState		= S.G;

	CCColorLayer	m_layer블라인드	= MakeColorLayer(ccBLACK4);				// Blind
	CCSprite		m_sprite팝업		= MakeSprite("popup/pop_box1.png");
	CCLabel			m_label이름		= MakeLabel("",382,38,CENTER,34,ccc3(255,44,44));

	// index: 0..11, as m_a귀신도감 and fn_귀신이름
	public Popup_도감(int index, PopupListener l) {
		super(240,342,l);
		
		m_spriteNo		= MakeSprite("popup/pop_btn4.png");		// 닫기
		
		m_label이름.setString(gameState.fn_귀신이름(index));
		
		AddChild(this, m_layer블라인드);
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

		AddChild(m_sprite팝업, m_label이름, 0, 14);
		// The file number is one above the index, so index 0 loads menu/cha_1.png.
		AddChildCenter(m_sprite팝업, MakeSprite(String.format("menu/cha_%d.png", index + 1)), 191, 132);
		AddChild(m_sprite팝업, m_spriteNo, 134, 218);

		// Starting at opacity 0 lets the fade in onEnter ramp up to 190.
		m_layer블라인드.setOpacity(0);	// 초기상태
	}

	@Override
	public void onEnter() {
		super.onEnter();
		m_layer블라인드.runAction(CCFadeIn.action(0.5f,190));
		
		gameState.fn_팝업시작액션(m_sprite팝업);
	}
}
