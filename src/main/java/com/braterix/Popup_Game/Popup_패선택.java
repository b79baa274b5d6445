/*
 * Popup that asks the user to choose between two cards. The card images themselves are installed
 * as the yes and no buttons, so choosing the first card maps to the yes button and the second to
 * the no button.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_패선택 extends Popup_Base
{
	AppStartActivity	mainActivity = S.MainActivity;
	SceneManager		sceneManager = S.SceneManager;
	G					gameState = S.G;
	U					util = S.U;

	CCSprite			popupSprite;		
	CCLabel				titleLabel;
	
	public Popup_패선택(int iCardNum1, int iCardNum2, PopupListener listener)
	{
		super(240, 342, listener);		

		popupSprite = MakeSprite("popup/pop_box1.png");
		titleLabel = MakeLabel("뭘.. 먹을까요..", 382, 38, CENTER, 34, ccc3(0xFF, 0x2C, 0x2C));		
		
		// Card.GetFileName turns each card number into its image path, so the buttons look like
		// the cards being offered.
		m_spriteYes = MakeSprite(Card.GetFileName(iCardNum1));
		m_spriteNo = MakeSprite(Card.GetFileName(iCardNum2));

		AddChildCenter(this, popupSprite, DLG_X, DLG_Y);
	
		AddChild(popupSprite, titleLabel, 0, 30);
		
		// Both cards sit at the same height, at x 78 and x 204 inside the box, under the title.
		AddChild(popupSprite, m_spriteYes, 78, 100);
		AddChild(popupSprite, m_spriteNo, 204, 100);
	}

	public void onEnter() 
	{
		super.onEnter();
        
		gameState.fn_팝업시작액션(popupSprite);		
	}
		
	/**
	 * Empty override, so the back key cannot dismiss the choice; one of the two cards must be
	 * picked.
	 */
	public void onKeyBack() 
	{
	}  
}
