/*
 * Builds a popup asking for a review, with a yes button, a later button and a refuse button. Later
 * closes with BUTTON_SPECIAL and refuse closes with BUTTON_NO. This class checks only those two
 * buttons, and both touch methods call the base class first.
 */
package com.braterix.Popup;

import com.ace.Assist.U;
import com.ace.Framework.Popup;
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

public class Popup_리뷰 extends Popup_Base {
	// Variable Here..
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager		SceneManager	= S.SceneManager;
	G					gameState		= S.G;
	U					util			= S.U;

	// Sprite, Layer, Label Here..
	CCColorLayer	m_layer블라인드		= MakeColorLayer(ccBLACK4);					// Blind
	CCSprite		m_sprite팝업		= MakeSprite("popup/pop_box1.png");
	CCSprite		m_sprite나중에		= MakeSprite("popup/pop_btn7.png");		// 나중에
	CCSprite		m_sprite거절		= MakeSprite("popup/pop_btn8.png");		// 거절
	CCLabel			m_label타이틀		= MakeLabel("",382,94,CENTER,34,ccc3(255,44,44));

	public Popup_리뷰(PopupListener l) {
		super(240,342,l);
		// Counted each time the popup is built, so refusing behaves differently on the first
		// counted showing.
		gameState.m_i리뷰팝업카운트++;
		
		m_spriteYes		= MakeSprite("popup/pop_btn10.png");
		m_label타이틀.setString("리뷰 하나 남겨주면.. \n안 잡아먹지..");
		
		AddChild(this, m_layer블라인드);
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

		AddChild(m_sprite팝업, m_spriteYes, 96, 134);
		AddChild(m_sprite팝업, m_sprite나중에, 54, 218);
		AddChild(m_sprite팝업, m_sprite거절, 216, 218);
		AddChild(m_sprite팝업, m_label타이틀, 0, 20);

		m_layer블라인드.setOpacity(0);	// 초기상태
	}

	@Override
	public void onEnter() {
		super.onEnter();
		m_layer블라인드.runAction(CCFadeIn.action(0.5f,190));

		gameState.fn_팝업시작액션(m_sprite팝업);
	}
	
	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		
		if(TouchDownCheck(m_sprite나중에,x,y)){
			ButtonDownEffect(m_sprite나중에, true);
		}
		else if(TouchDownCheck(m_sprite거절,x,y)){
			ButtonDownEffect(m_sprite거절, true);
		}
	}
	
	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		if(TouchUpCheck(m_sprite나중에,x,y)){
			m_iButton = Popup.BUTTON_SPECIAL;
			this.onClose();
		}
		else if(TouchUpCheck(m_sprite거절,x,y)){
			// 두번째 귀신나오면, 끝..
			if(gameState.m_i리뷰팝업카운트 == 1){
				gameState.m_i리뷰팝업카운트++;
				// A true result leaves the popup open without setting a button.
				if(gameState.fn_귀신이벤트(30, null)){
					return;
				}
			}			
			
			m_iButton = Popup.BUTTON_NO;
			this.onClose();
		}
	}
}
