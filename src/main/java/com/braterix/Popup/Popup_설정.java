/*
 * Shows a settings panel over a darkened blind. The player can flip five options by tapping their
 * buttons, and one more button opens a web page. Each tap toggles or cycles a static value on
 * AceHelper or a flag on gameState, then calls the matching fn_*이미지변경 method, which picks that
 * button's texture from the same value. The constructor calls all five texture methods so the
 * buttons match the stored values when the panel opens. onEnter fades the blind in and starts the
 * panel's entry action.
 */
package com.braterix.Popup;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_설정 extends Popup_Base {
	// Variable Here..
	AppStartActivity		MainActivity	= S.MainActivity;
	SceneManager			SceneManager	= S.SceneManager;
	G						gameState		= S.G;
	U						util			= S.U;

	// Sprite, Layer, Label Here..
	CCColorLayer	m_layer블라인드	= MakeColorLayer(ccBLACK4);				// Blind
	CCSprite		m_sprite팝업		= MakeSprite("popup/pop_box0.png");
	CCSprite		m_sprite배경음		= MakeSprite("popup/option_btn1_1.png");
	CCSprite		m_sprite효과음		= MakeSprite("popup/option_btn2_1.png");
	CCSprite		m_sprite속도		= MakeSprite("popup/option_btn3_1.png");
	CCSprite		m_sprite알림		= MakeSprite("popup/option_btn4_1.png");
	CCSprite		m_sprite귀신이벤트	= MakeSprite("popup/option_btn5_1.png");
	CCSprite		m_sprite개인정보보호	= MakeSprite("popup/btn_info.png");
	
	CCLabel			m_label타이틀	= MakeLabel("환경설정",380,44,CENTER,40,ccc3(255,44,44));
	
	public Popup_설정(PopupListener l) {
		super(240,398,l);
		
		// m_spriteNo is inherited from Popup_Base; it is assigned only here, after super(), and
		// then placed at the bottom of the panel.
		m_spriteNo		= MakeSprite("popup/pop_btn4.png");		

		AddChild(this, m_layer블라인드);
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);

		AddChild(m_sprite팝업, m_label타이틀, 0, 26);
		AddChild(m_sprite팝업, m_sprite개인정보보호, 340, 10);
		AddChild(m_sprite팝업, m_sprite배경음, 38, 86);
		AddChild(m_sprite팝업, m_sprite효과음, 38, 146);
		AddChild(m_sprite팝업, m_sprite속도, 38, 206);
		AddChild(m_sprite팝업, m_sprite알림, 38, 266);
		AddChild(m_sprite팝업, m_sprite귀신이벤트, 38, 326);
		AddChild(m_sprite팝업, "popup/grade.png", 40, 390);
		AddChild(m_sprite팝업, m_spriteNo, 134, 530);

		m_layer블라인드.setOpacity(0);	// 초기상태
		
		// Every option sprite is created with its "_1" texture, so these calls are needed to show
		// the stored state; without them an option that is turned off would still look on.
		fn_배경음이미지변경();
		fn_효과음이미지변경();
		fn_속도이미지변경();
		fn_알림이미지변경();
		fn_귀신이벤트이미지변경();
	}

	@Override
	public void onEnter() {
		super.onEnter();
		// Fades the blind in over 0.5 seconds from the zero opacity set in the constructor.
		m_layer블라인드.runAction(CCFadeIn.action(0.5f,190));
		
		gameState.fn_팝업시작액션(m_sprite팝업);
	}	
	
	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		
		// Because of the else-if chain, one touch lights at most one button: the first in this
		// order whose area contains the point.
		if(TouchDownCheck(m_sprite배경음,x,y)){
			ButtonDownEffect(m_sprite배경음, true);
		}
		else if(TouchDownCheck(m_sprite효과음,x,y)){
			ButtonDownEffect(m_sprite효과음, true);
		}
		else if(TouchDownCheck(m_sprite속도,x,y)){
			ButtonDownEffect(m_sprite속도, true);
		}
		else if(TouchDownCheck(m_sprite알림,x,y)){
			ButtonDownEffect(m_sprite알림, true);
		}
		else if(TouchDownCheck(m_sprite귀신이벤트,x,y)){
			ButtonDownEffect(m_sprite귀신이벤트, true);
		}
		else if(TouchDownCheck(m_sprite개인정보보호,x,y)){
			ButtonDownEffect(m_sprite개인정보보호, true);
		}
	}
	
	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
		
		// Only a touch-up over a button changes a setting; the touch-down handler above only gives
		// visual feedback.
		if(TouchUpCheck(m_sprite배경음,x,y)){
			AceHelper.m_bBGM = !AceHelper.m_bBGM;
			// Music is started or stopped at once so the sound follows the new flag, not just the
			// picture.
			if(AceHelper.m_bBGM)SoundPlayManager.fn_배경음_메인();
			else SoundPlayManager.fn_배경음_중지();
			
			fn_배경음이미지변경();
		}
		else if(TouchUpCheck(m_sprite효과음,x,y)){
			AceHelper.m_bSound = !AceHelper.m_bSound;
			fn_효과음이미지변경();
		}
		else if(TouchUpCheck(m_sprite속도,x,y)){
			// 속도는 3 -> 2 -> 1 -> 3 순으로 순환
			AceHelper.m_iGameSpeed--;
			// Any value below 1 wraps back to 3; for example 1 becomes 0 and is reset to 3, while
			// 2 simply becomes 1.
			if(AceHelper.m_iGameSpeed < 1)AceHelper.m_iGameSpeed = 3;
			fn_속도이미지변경();
		}
		else if(TouchUpCheck(m_sprite알림,x,y)){
			AceHelper.m_bMessageAlarm = !AceHelper.m_bMessageAlarm;
			fn_알림이미지변경();
		}
		else if(TouchUpCheck(m_sprite귀신이벤트,x,y)){
			gameState.m_b귀신이벤트 = !gameState.m_b귀신이벤트;
			fn_귀신이벤트이미지변경();
		}
		else if(TouchUpCheck(m_sprite개인정보보호,x,y)){
			// Opens an external page through util and changes no setting.
			util.CallWebBrowser("https://privacy.example/policy");
		}
	}
	
	public void fn_배경음이미지변경(){
		if(AceHelper.m_bBGM)ChangeSpriteTexture(m_sprite배경음, "popup/option_btn1_1.png");
		else ChangeSpriteTexture(m_sprite배경음, "popup/option_btn1_2.png");
	}
	
	public void fn_효과음이미지변경(){
		if(AceHelper.m_bSound)ChangeSpriteTexture(m_sprite효과음, "popup/option_btn2_1.png");
		else ChangeSpriteTexture(m_sprite효과음, "popup/option_btn2_2.png");
	}
	
	/**
	 * A value of 3 maps to texture _1 and 2 maps to _2; anything else, including 1 or a value out
	 * of range, falls to _3.
	 */
	public void fn_속도이미지변경(){
		if(AceHelper.m_iGameSpeed == 3)ChangeSpriteTexture(m_sprite속도, "popup/option_btn3_1.png");
		else if(AceHelper.m_iGameSpeed == 2)ChangeSpriteTexture(m_sprite속도, "popup/option_btn3_2.png");
		else ChangeSpriteTexture(m_sprite속도, "popup/option_btn3_3.png");
	}
	
	public void fn_알림이미지변경(){
		if(AceHelper.m_bMessageAlarm)ChangeSpriteTexture(m_sprite알림, "popup/option_btn4_1.png");
		else ChangeSpriteTexture(m_sprite알림, "popup/option_btn4_2.png");
	}
	
	public void fn_귀신이벤트이미지변경(){
		if(gameState.m_b귀신이벤트)ChangeSpriteTexture(m_sprite귀신이벤트, "popup/option_btn5_1.png");
		else ChangeSpriteTexture(m_sprite귀신이벤트, "popup/option_btn5_2.png");
	}
}
