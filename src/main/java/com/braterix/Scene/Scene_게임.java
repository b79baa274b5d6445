/*
 * Main play scene. It wires the shared background, card manager and mark layer from S.G into
 * itself, ticks them every frame unless paused, and sends touches on the user's hand to card
 * selection. onEnter fades the black layer out and then calls fn_게임시작. That method clears bankrupt
 * money and either resumes a hand in progress or deals a new one. fn_게임종료 either replays after a
 * hand with no winner (m_i현재승리자 9) or computes and saves the result, then shows the result popup.
 * Closing that popup leads to bankruptcy handling, an ad, or the next round. Leaving the scene
 * always goes through fn_씬종료액션, which fades in and calls a method by name.
 */
package com.braterix.Scene;

import com.ace.Assist.U;
import com.ace.Framework.Effect;
import com.ace.Framework.Listener;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.ace.Framework.Scene_Base;
import com.ace.Framework.ToastMessage;
import com.ace.ads.AdsListener;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_나가리;
import com.braterix.Game.Card;
import com.braterix.Game.GameMain;
import com.braterix.Game.GameManager;
import com.braterix.Game.GameMark;
import com.braterix.Manager.Manager_프리로드;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.Popup.Popup_나가기;
import com.braterix.Popup_Game.Popup_게임결과;
import com.braterix.gostop_horror2.R;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;

public class Scene_게임 extends Scene_Base
{
	AppStartActivity		mainActivity = S.MainActivity;
	SceneManager			sceneManager = S.SceneManager;
	G						gameState = S.G;	
	U						util = S.U;
	
    Scene_게임 		m_Scene = this;

	public GameMain 		m_GameMain = new GameMain();
	public GameMark 		m_GameMark = new GameMark();
	
	/**
	 * Black cover layer. It is added last in onInit so it draws above everything: fading it out
	 * reveals the table, and fading it in hides it before leaving.
	 */
	CCColorLayer			sceneLayer = MakeColorLayer(ccBLACK4);
	
    /**
     * Only gates the per-frame updates in onUpdate; onPause and onResume just toggle it.
     */
    boolean					m_bPause;
    
    /**
     * Once set it is never cleared, so fn_씬종료액션 starts at most one exit fade for this scene
     * instance.
     */
    boolean					sceneActionRunning;   
	
	public void onInit()
	{
		// Touch input starts disabled; onKeyBack checks this same flag before offering to leave.
		gameState.m_b터치입력가능 = false;		
		
		Manager_프리로드.LoadGameSprite();
		
		m_GameMain.Init(this, m_GameMark);
		
        // The order of these calls sets the draw order: background first, then cards, then marks,
        // with the cover layer on top.
        AddChild(this, gameState.m_게임백그라운드);
        AddChild(this, gameState.m_카드매니저);        
		AddChild(this, m_GameMark);
		
		// 씬 레이어
		AddChild(this, sceneLayer);
		
		m_bPause = false;
		gameState.m_b게임진행중 = false;
		
		gameState.m_카드매니저.Init();
        gameState.m_유저게임매니저.Init();
        gameState.m_컴게임매니저.Init();
        
        gameState.m_유저게임매니저.CalcScale();
        gameState.m_컴게임매니저.CalcScale();		
        
        gameState.m_게임백그라운드.Init(false);        
		m_GameMark.Init();
	}
	
	public void onEnter() 
	{
		super.onEnter();
		
		SoundPlayManager.fn_배경음_게임();
		fn_씬시작액션();
	}

	public void onExit() 
	{
		super.onExit();
		
		SoundPlayManager.fn_배경음_중지();
	}	
	
	public void onDestroy() 
	{
		Manager_프리로드.UnloadGameSprite();
		// These two nodes belong to shared state rather than to this scene, so they are detached
		// here; passing false skips cleanup on them.
		removeChild(gameState.m_게임백그라운드, false);		
		removeChild(gameState.m_카드매니저, false);		
	}     
	
	public void onPause() 
	{
		if( !m_bPause )
		{
			m_bPause = true;							
		}		
	}

	public void onResume() 
	{
		if( m_bPause )
		{
			m_bPause = false;
		}
	}	
	
	public void onUpdate(float deltaTime) 
	{
		super.onUpdate(deltaTime);		
		
		// While paused, the background, mark layer and game logic all skip their updates.
		if( !m_bPause )
		{        
			gameState.m_게임백그라운드.Update();
			
			m_GameMark.Update();
			
			m_GameMain.Update();
		}
	}
	
	public void onKeyBack() 
	{
		// The leave dialog is offered only while touch input is enabled. Confirming with yes fades
		// the scene out and then calls fn_나가기.
		if( gameState.m_b터치입력가능 )
		{
			Popup.Show(new Popup_나가기(new PopupListener()
			{
				public void onComplete(Popup_Base popup, int iButtonTag) 
				{
					if( iButtonTag == Popup.BUTTON_YES )
					{
						fn_씬종료액션("fn_나가기");
					}
				}
			}));			
		}
	}     

	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		
		// Turn user 1 is the player. Pressing one of their cards plays the press effect and
		// returns early; any other press calls fn_유저패보기세팅 with false.
		if( gameState.m_i현재턴유저 == 1 )
		{
			int iNumCard = gameState.m_카드매니저.m_UserClosedSlot.TouchCheck(x, y);
			if( iNumCard > -1 )
			{
				Card card = gameState.m_카드매니저.m_UserClosedSlot.GetCardReference(iNumCard);
				
				ButtonDownEffect( card, R.raw.eff_card_select );
				return;
			}
		}

		m_GameMain.fn_유저패보기세팅(false);
	}    

	public void onTouchUp(float x, float y)
	{   
		super.onTouchUp(x, y);

		if( gameState.m_i현재턴유저 == 1 )
		{
			int iNumCard = gameState.m_카드매니저.m_UserClosedSlot.TouchCheck(x, y);
			if( iNumCard > -1 )
			{
				Card card = gameState.m_카드매니저.m_UserClosedSlot.GetCardReference(iNumCard);
				
				// A card is selected only when the card under the release is the same node as
				// m_pressNode, so sliding from one card to another selects nothing.
				if( card.equals(m_pressNode) )
				{
					gameState.m_유저게임매니저.UserCardSelect(iNumCard);
					return;
				}
			}
		}
		
		// Any release that does not select a card calls fn_유저패보기세팅 with true, the opposite of the
		// false sent on press.
		m_GameMain.fn_유저패보기세팅(true);
	}	
	
	public void fn_게임시작()
	{
		m_GameMark.fn_파산마크초기화();
		gameState.m_b자동치기 = false;
		
		// If only the computer is bankrupt, only its money is reset. If the user is bankrupt, both
		// sides are reset. Either case clears the in-progress flag, which forces a new deal
		// instead of a resume.
		if( gameState.fn_컴파산체크() )
		{
			gameState.fn_컴머니초기화();
			gameState.m_b게임진행중 = false;
		}
		
		if( gameState.fn_유저파산체크() )
		{
			gameState.fn_유저머니초기화();
			gameState.fn_컴머니초기화();
			gameState.m_b게임진행중 = false;
		}

		if( gameState.m_b게임진행중 )
		{
			fn_게임이어하기();
		}
		else
		{
			fn_게임새로하기();
		}
	}
	
	/**
	 * Resuming re-inits the background with false and the marks, deals nothing, and restarts the
	 * turn of whichever side m_i현재턴유저 names.
	 */
	public void fn_게임이어하기()
	{
		gameState.m_게임백그라운드.Init(false);
		m_GameMark.Init();
		
		// 턴 시작 해준다.
		if( gameState.m_i현재턴유저 == 1 )
			gameState.m_유저게임매니저.UserTurnStart();
		else
			gameState.m_컴게임매니저.UserTurnStart();
	}
	
	public void fn_게임새로하기()
	{
		SoundPlayManager.fn_게임시작();
		m_bPause = false;
		
		gameState.m_b게임진행중 = true;
		
		gameState.m_b터치입력가능 = false;
		
		gameState.m_b패리스트보기 = true;
		gameState.m_b유저패미니뷰모드 = false;
		gameState.m_b컴패숨기기 = false;		
		gameState.m_b총통 = false;
		gameState.m_b쓰리뻑 = false;
		// 9 means no winner yet; fn_게임종료 treats a hand that ends with 9 as having no winner.
		gameState.m_i현재승리자 = 9;
		
		gameState.fn_복구머니기록();
		
		// The save file is written here only while the game count is still 0.
		if( gameState.m_i게임수기록 == 0 )
			gameState.fn_세이브파일저장();
		
        gameState.m_카드매니저.Init();
        gameState.m_유저게임매니저.Init();
        gameState.m_컴게임매니저.Init();
        
        gameState.m_유저게임매니저.CalcScale();
        gameState.m_컴게임매니저.CalcScale();		
        
        gameState.m_게임백그라운드.Init(true);
		m_GameMark.Init();
		
		gameState.fn_컴AI난이도세팅();        
		
		// The deck is shuffled before the dealing effect starts, so the effect works on the new
		// order.
		gameState.m_카드매니저.CardShuffle();
		m_GameMain.fn_패돌리기이펙트();		
		
		// At the first game of a level, the character sound at index m_i귀신 - 1 plays along with a
		// toast.
		if( gameState.m_i레벨게임수 == 0 )
		{
			SoundPlayManager.fn_캐릭터선택( gameState.m_i귀신-1 );
			
			SoundPlayManager.fn_토스트메시지();
			ToastMessage.Show("귀신이 나타났습니다!");			
		}
	}	 
	
	public void fn_게임종료()
	{
		gameState.m_b자동치기 = false;
		
		// No-winner path: no result is computed, the counter goes up, the game is saved, and the
		// effect's completion starts the next hand through fn_게임시작.
		if( gameState.m_i현재승리자 == 9 )
		{
			gameState.m_b게임진행중 = false;
			gameState.m_i나가리횟수++;
			gameState.fn_세이브파일저장();			
			
			Effect.Start(new Effect_나가리(new Listener()
			{
				public void onComplete()
				{
					fn_게임시작();
				}
			}));
		}
		else
		{
			// The result is computed before the progress flag is cleared and the save is written,
			// so the save includes the money change. The bankruptcy marks are checked afterwards.
			fn_게임결과계산();
			gameState.m_i나가리횟수 = 0;
			gameState.m_b게임진행중 = false;
			gameState.fn_세이브파일저장();
			m_GameMark.fn_파산마크체크();
			fn_결과화면보기();
		}
	}
	
	public void fn_게임결과계산()
	{
		GameManager gameManager;
		
		gameState.m_b유저승리 = false;
		gameState.m_b컴승리 = false;
		gameState.m_b유저파산 = false;
		gameState.m_b컴파산 = false;
		gameState.m_b최고획득금액 = false;
		gameState.m_b최다연승기록 = false;
		
		// Winner 1 is the user and 0 is the computer; any other value sets neither flag.
		if( gameState.m_i현재승리자 == 1 )
			gameState.m_b유저승리 = true;
		else if( gameState.m_i현재승리자 == 0 )
			gameState.m_b컴승리 = true;
		
		// The winner becomes the starting side of the next hand.
		gameState.m_i현재게임선 = gameState.m_i현재승리자;
		
		// The computer's manager is picked whenever the user did not win. It is only read inside
		// the branch where someone won.
		if( gameState.m_b유저승리 )
			gameManager = gameState.m_유저게임매니저;
		else
			gameManager = gameState.m_컴게임매니저;
		
		if( (!gameState.m_b유저승리) && (!gameState.m_b컴승리) )
		{
			gameState.m_l게임결과배수 = 1;
			gameState.m_l게임결과점수 = 0;
			gameState.m_l게임결과총점수 = 0;
			gameState.m_l게임결과획득머니 = 0;
		}
		else			
		{			
			// Special-hand overrides replace the counted score. The second check runs after the
			// first, so if both flags are set it decides: 21 when the turn count is exactly 3,
			// otherwise 7. For example, score 21 with scale 2 gives a total of 42, and a stake of
			// 100 gives 4200.
			if( gameState.m_b총통 )
				gameManager.m_iScore = 7;
			
			if( gameState.m_b쓰리뻑 && gameManager.m_iTurnCount == 3 )
				gameManager.m_iScore = 21;
			else if( gameState.m_b쓰리뻑 )
				gameManager.m_iScore = 7;
			
			gameState.m_l게임결과배수 = gameManager.m_lScale;
			gameState.m_l게임결과점수 = gameManager.m_iScore;
			gameState.m_l게임결과총점수 = gameManager.m_iScore * gameManager.m_lScale;
			
			gameState.m_l게임결과획득머니 = gameState.m_l게임결과총점수 * gameState.m_i점당판돈;
			
			// 올인모드인 경우 획득금액은 패자의 머니 전액이다.
			if( gameState.m_b올인모드 )
			{				
				// In all-in mode the computed amount is discarded and the loser's whole balance is
				// used instead.
				if( gameState.m_b유저승리 )
					gameState.m_l게임결과획득머니 = gameState.fn_Get컴머니();
				else
					gameState.m_l게임결과획득머니 = gameState.fn_Get유저머니();
			}
		}

		// 유저 혹은 컴 획득금액이 있는 경우
		if( gameState.m_l게임결과획득머니 > 0 )
		{
			// The add methods return the amount actually credited, which replaces the computed
			// figure, so the records below use the returned value.
			if( gameState.m_b유저승리 )
				gameState.m_l게임결과획득머니 = gameState.fn_Add유저승리머니(gameState.m_l게임결과획득머니);
			else if( gameState.m_b컴승리 )
				gameState.m_l게임결과획득머니 = gameState.fn_Add컴승리머니(gameState.m_l게임결과획득머니);
		}
		
		// Only the loser is checked for bankruptcy, and only when there was a winner.
		if( gameState.m_b유저승리 )	
			gameState.m_b컴파산 = gameState.fn_컴파산체크();
		else if( gameState.m_b컴승리 )
			gameState.m_b유저파산 = gameState.fn_유저파산체크();

		gameState.m_i게임수기록++;
		gameState.m_i레벨게임수++;
		
		if( gameState.m_b유저승리 )
		{
			gameState.m_i승리기록++;
			gameState.m_i현재연패 = 0;
			gameState.m_i현재연승++;
			
			if( gameState.m_i현재연승 > gameState.m_i최다연승 )
            {
                gameState.m_i최다연승 = gameState.m_i현재연승;
                gameState.m_b최다연승기록 = true;
            }
			
            // The best-amount record is updated on any win, but its flag is raised only from the
            // second win onward.
            if( gameState.m_l게임결과획득머니 > gameState.m_l최고획득금액 )
            {
                gameState.m_l최고획득금액 = gameState.m_l게임결과획득머니;
                if( gameState.m_i승리기록 > 1 )
                    gameState.m_b최고획득금액 = true;
            }
            
            if( gameState.m_l게임결과총점수 > gameState.m_l최고획득점수 )
            	gameState.m_l최고획득점수 = gameState.m_l게임결과총점수;
        }
		else if( gameState.m_b컴승리 )
		{
			gameState.m_i패배기록++;
			gameState.m_i현재연승 = 0;
			gameState.m_i현재연패++;
		}
	}	 
	
	public void GooglePlayGameServiceLog()
	{
		
	}
	
	public void fn_결과화면보기()
	{
		// Closing the result popup resets m_i밀기횟수. A bankrupt user resets money and leaves. A
		// bankrupt computer gives a level-up, an ad, then leaves. Otherwise an ad is shown and the
		// next round starts once it closes.
		Popup.ShowNoSound(new Popup_게임결과(new PopupListener()
		{
			public void onComplete(Popup_Base popup, int iButtonTag) 
			{
				gameState.m_i밀기횟수 = 0;
				
				GooglePlayGameServiceLog();
				
				if( gameState.m_b유저파산 )
				{
					fn_유저파산();
				}
				else if( gameState.m_b컴파산 )
				{
					fn_컴파산();
				}
				else
				{
					S.MainActivity.fn_전면광고보기(new AdsListener()
					{
						public void onClosed()
						{
							fn_게임시작();
						}						
					});
				}
			}
		}));	
	}

	public void fn_밀기() 
	{

	}

	/**
	 * Both balances and m_i귀신 are reset to 0 before the fade-out leads to fn_나가기.
	 */
	public void fn_유저파산()
	{
		gameState.fn_유저머니초기화();
		gameState.fn_컴머니초기화();
		gameState.m_i귀신 = 0;
		gameState.m_b개평토스트 = true;
		
		fn_씬종료액션("fn_나가기");
	}    
	
	public void fn_컴파산()
	{
		// The level-up happens before the ad, so it takes effect even though the scene is left
		// only after the ad closes.
		gameState.fn_유저레벨업();
		
		S.MainActivity.fn_전면광고보기(new AdsListener()
		{
			public void onClosed()
			{
				fn_씬종료액션("fn_나가기");
			}			
		});	
	}

	public void fn_나가기()
	{
		// Scene 2 is the same target Scene_로고 calls when it leaves.
		sceneManager.CallScene(2);
	}	        

	public void fn_씬시작액션()
	{
		final CCFadeOut 	fadeOut = CCFadeOut.action(0.7f);
		// The callback is looked up by name, so renaming fn_게임시작 would leave the scene faded in
		// with no game started.
		final CCCallFunc 	callFunc = CCCallFunc.action(m_Scene, "fn_게임시작" );
		final CCSequence 	sequence = CCSequence.actions(fadeOut, callFunc);
		
		sceneLayer.runAction( sequence );
	}
	
	public void fn_씬종료액션(String strCallbackMethod)
	{
		// Repeated calls, for example from a second leave request, are ignored once a fade-out has
		// begun.
		if( !sceneActionRunning )
		{
			sceneActionRunning = true;

			final CCFadeIn 		fadeIn = CCFadeIn.action(0.7f);
			final CCCallFunc 	callFunc = CCCallFunc.action(m_Scene, strCallbackMethod);
			final CCSequence 	sequence = CCSequence.actions(fadeIn, callFunc);			

			sceneLayer.runAction( sequence );
		}
	}
}
