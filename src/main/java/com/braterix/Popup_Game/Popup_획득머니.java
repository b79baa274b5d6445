/*
 * Short notification popup that announces a special event for one side and the money it moves,
 * then closes by itself. iMarkType picks both the title and a multiplier on the per-point stake,
 * and iMarkUser picks the sign of the amount. The amount is only displayed here; no money is
 * changed in this file. onEnter plays the shared start action and schedules the close 1.5 seconds
 * later.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_획득머니 extends Popup_Base
{
	AppStartActivity	mainActivity = S.MainActivity;
	SceneManager		sceneManager = S.SceneManager;
	G					gameState = S.G;
	U					util = S.U;

	CCSprite			popupSprite;		
	
	CCLabel				titleLabel;	
	CCLabel				amountLabel;		

	public Popup_획득머니(int iMarkUser, int iMarkType, PopupListener listener)
	{
		super(240, 342, listener);

		popupSprite = MakeSprite("popup/pop_box2.png");
		titleLabel = MakeLabel("", 382, 38, CENTER, 34, ccc3(0xFF, 0x2C, 0x2C));
		amountLabel = MakeLabel("", 382, 42, CENTER, 38, ccWHITE3);
		
		// Multiplier on the per-point stake. It stays 0 for iMarkType 8 and above, so the
		// amount shown is then zero.
		long moneyScale = 0L;		
		
		// Any type below 6 counts 7, except type 2, which counts 14. Type 0 or a negative type
		// gets no title text but is still valued at 7.
		if( iMarkType < 6 )
		{
			if( iMarkType == 1 )
				titleLabel.setString("첫뻑입니다..");
			else if( iMarkType == 2 )
				titleLabel.setString("투뻑입니다..");
			else if( iMarkType == 3 )
				titleLabel.setString("첫쪽입니다..");
			else if( iMarkType == 4 )
				titleLabel.setString("첫따닥입니다..");
			else if( iMarkType == 5 )
				titleLabel.setString("첫폭탄입니다..");
			
			if( iMarkType == 2 )
				moneyScale = 14;		// 7 * 2
			else
				moneyScale = 7;
		}
		else if( iMarkType < 8)
		{
			// Types 6 and 7 show the same title but differ in value: 6 counts 21 and 7 counts 7.
			if( iMarkType == 6 )
				titleLabel.setString("쓰리뻑입니다..");
			else if( iMarkType == 7 )
				titleLabel.setString("쓰리뻑입니다..");
			
			if( iMarkType == 6 )
				moneyScale = 21;		// 7 * 3
			else
				moneyScale = 7;
		}			
		
		// Only iMarkUser 1 gets a plus sign; any other value shows a minus. For example, a stake
		// of 50 with type 2 shows 50 * 14 = 700.
		if( iMarkUser == 1 )
			amountLabel.setString("+" + gameState.fn_머니스트링( gameState.m_i점당판돈 * moneyScale ));
		else
			amountLabel.setString("-" + gameState.fn_머니스트링( gameState.m_i점당판돈 * moneyScale ));
			
				
		AddChildCenter(this, popupSprite, DLG_X, DLG_Y);
		
		AddChild(popupSprite, titleLabel, 0, 26);
		AddChild(popupSprite, amountLabel, 0, 72);
	}

	public void onEnter() 
	{
		super.onEnter();
        
		gameState.fn_팝업시작액션(popupSprite);
		
		// CCCallFunc looks up onClose by name when the delay ends, so renaming that method would
		// silently break the auto-close.
		runAction(CCSequence.actions(CCDelayTime.action(1.5f), CCCallFunc.action(this, "onClose")));
	}	
}
