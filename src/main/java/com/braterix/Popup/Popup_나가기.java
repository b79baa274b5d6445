/*
 * Builds the confirmation popup shown before quitting: a dark blind and a box with a red title and
 * yes and no buttons. It has no touch handlers of its own, and the two buttons go into the base
 * class's yes and no fields.
 */
package com.braterix.Popup;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_나가기 extends Popup_Base {
	// Variable Here..
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager		SceneManager	= S.SceneManager;
	G					gameState		= S.G;
	U					util			= S.U;

	// Sprite, Layer, Label Here..
	CCColorLayer	m_layer블라인드	= MakeColorLayer(ccBLACK4);				// Blind
	CCSprite		m_sprite팝업	= MakeSprite("popup/pop_box1.png");
	CCLabel			m_label타이틀	= MakeLabel("",382,38,CENTER,34,ccc3(255,44,44));
	

	public Popup_나가기(PopupListener l) {
		super(240,342,l);
		
		m_spriteYes	= MakeSprite("popup/pop_btn11.png");
		m_spriteNo	= MakeSprite("popup/pop_btn9.png");
		
		m_label타이틀.setString("정말.. 그만할 건가요..?");
		
		AddChild(this, m_layer블라인드);
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

		AddChild(m_sprite팝업, m_spriteYes, 96, 134);
		AddChild(m_sprite팝업, m_spriteNo, 134, 218);
		AddChild(m_sprite팝업, m_label타이틀, 0, 50);

		// The blind starts clear and fades in to opacity 190 over 0.5 s each time the popup
		// enters.
		m_layer블라인드.setOpacity(0);	// 초기상태
	}

	@Override
	public void onEnter() {
		super.onEnter();
		m_layer블라인드.runAction(CCFadeIn.action(0.5f,190));
		
		gameState.fn_팝업시작액션(m_sprite팝업);
		// Called on every entry, with 10 and no listener.
		gameState.fn_귀신이벤트(10, null);
	}	
}
