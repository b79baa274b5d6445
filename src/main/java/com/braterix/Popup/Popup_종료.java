/*
 * Shows a quit-confirmation panel with one run-away button and counts how many times the panel is
 * built. Building the popup increments gameData.m_i종료팝업카운트. When the button is released while that
 * count is 1, the count is raised again and gameData.fn_귀신이벤트(30, null) is tried; a true result
 * leaves the popup open. Otherwise the button records BUTTON_YES and closes the popup.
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

public class Popup_종료 extends Popup_Base
{
	// 전역 변수 선언
	AppStartActivity	MainActivity	= S.MainActivity;
	SceneManager		SceneManager	= S.SceneManager;
	G					gameData		= S.G;
	U					utils			= S.U;

	// 컬러레이어 생성
	CCColorLayer		m_layer블라인드		= MakeColorLayer(ccBLACK4);

	// 스프라이트 생성
	CCSprite			m_sprite팝업		= MakeSprite("popup/pop_box1.png");
	CCSprite			m_sprite도망치기	= MakeSprite("popup/pop_btn11.png");

	// 라벨 생성
	CCLabel				m_label타이틀		= MakeLabel("", 382, 38, CENTER, 34, ccc3(255, 44, 44));
	
	// 생성자
	public Popup_종료(PopupListener listener)
	{
		super(240, 342, listener);

		// Counted at construction, so the value read in onTouchUp includes this popup; if it was 0
		// before, it is 1 there.
		gameData.m_i종료팝업카운트++;

		m_spriteNo = MakeSprite("popup/pop_btn9.png");

		m_label타이틀.setString("정말.. 그만할 건가요..?");

		AddChild(this, m_layer블라인드);
		AddChildCenter(this, m_sprite팝업, DLG_X, DLG_Y);
		AddChild(m_sprite팝업, m_sprite도망치기, 96, 134);
		AddChild(m_sprite팝업, m_spriteNo, 134, 218);
		AddChild(m_sprite팝업, m_label타이틀, 0, 50);

		m_layer블라인드.setOpacity(0);
	}

	@Override
	public void onEnter()
	{
		super.onEnter();

		m_layer블라인드.runAction(CCFadeIn.action(0.5f, 190));

		gameData.fn_팝업시작액션(m_sprite팝업);
	}

	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);

		if(TouchDownCheck(m_sprite도망치기, x, y))
		{
			ButtonDownEffect(m_sprite도망치기, true);
		}
	}

	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		if(TouchUpCheck(m_sprite도망치기, x, y))
		{
			// 종료시도2
			if (gameData.m_i종료팝업카운트 == 1)
			{				
				// Raised to 2 before the call, so a second tap on this popup skips this branch and
				// closes. A later exit popup also skips it, since building one makes the count 3.
				gameData.m_i종료팝업카운트++;
				
				// 귀신이벤트
				if (gameData.fn_귀신이벤트(30, null))
				{
					return;
				}
			}
			// Recorded before onClose() so the result is already set when closing runs.
			m_iButton = Popup.BUTTON_YES;

			onClose();
		}
	}
}
