package com.braterix.Game;

import com.ace.Assist.U;
import com.ace.Framework.Effect;
import com.ace.Framework.Listener;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Effect.Effect_고;
import com.braterix.Effect.Effect_바닥총통;
import com.braterix.Effect.Effect_스톱;
import com.braterix.Effect.Effect_총통;
import com.braterix.Effect_Pae.Effect_바닥기리패_패뒤집기;
import com.braterix.Effect_Pae.Effect_유저손패_바닥으로_이동;
import com.braterix.Effect_Pae.Effect_패돌리기;
import com.braterix.Effect_Pae.Effect_패를_유저획득패로_이동;
import com.braterix.Popup_Game.Popup_고스톱선택;
import com.braterix.Popup_Game.Popup_총통선택;
import com.braterix.Scene.Scene_게임;

import org.cocos2d.types.CGPoint;

/**
 * Runs one round from the deal to the result. Player ids are 1 for the user and 0 for the
 * computer, and a winner value of 9 means a draw.
 */
public class GameMain
{
	Scene_게임	m_Scene;
	
	AppStartActivity	MainActivity;
	G					G;
	U					U;
	
	GameBackground		m_Background;
	CardSlotManager		m_CardManager;
	GameManager			m_UserGameManager;
	GameManager			m_ComGameManager;	
	GameMark			m_GameMark;

	public GameMain()
	{
		MainActivity	= S.MainActivity;
		G				= S.G;
		U				= S.U;
	}
	/**
	 * The background, card manager and both game managers are built once and kept on G, so later
	 * rounds reuse them. Because of that, each call re-binds them to the new scene and resets the
	 * background.
	 */
	public void Init(Scene_게임 scene, GameMark	gamemark)
	{
		m_Scene = scene;
		
		if(G.m_게임백그라운드 == null)
			G.m_게임백그라운드 = new GameBackground();
			
		if(G.m_카드매니저 == null)
			G.m_카드매니저 = new CardSlotManager();			
	
		if(G.m_유저게임매니저 == null)
			G.m_유저게임매니저 = new GameManager(m_Scene,1);	
	
		if(G.m_컴게임매니저 == null)
			G.m_컴게임매니저 = new GameManager(m_Scene,0);	
		
		m_Background = G.m_게임백그라운드;
		m_CardManager = G.m_카드매니저;
		m_UserGameManager = G.m_유저게임매니저;
		m_ComGameManager = G.m_컴게임매니저;		
		
		m_Background.Reset();
		m_UserGameManager.SetScene(m_Scene);
		m_ComGameManager.SetScene(m_Scene);
		
		m_GameMark =  gamemark;
		
	}
	/**
	 * The closed user slot follows m_b패리스트보기 only outside m_b유저패미니뷰모드. In that mode Update leaves
	 * its visibility as it is.
	 */
	public void Update()
	{
		if(!G.m_b유저패미니뷰모드)
		{
			if(G.m_b패리스트보기)
				m_CardManager.m_UserClosedSlot.setVisible(true);
			else
				m_CardManager.m_UserClosedSlot.setVisible(false);
		}

	}
	
	/**
	 * The two flags are always set to opposite values. ViewChange runs after both are set, so it
	 * sees the new mode.
	 */
	public void fn_유저패보기세팅(boolean bView)
	{
		G.m_b패리스트보기 = bView;
		
		if(G.m_b패리스트보기)
		{
			G.m_b유저패미니뷰모드 = false;
		}
		else
		{
			G.m_b유저패미니뷰모드 = true;
		}
		m_CardManager.m_UserClosedSlot.ViewChange();
	}
	public void fn_컴패보기세팅(boolean bView)
	{
		// The stored flag is the inverse of the argument: passing false hides the computer's hand.
		G.m_b컴패숨기기 = !bView;
		m_CardManager.m_ComClosedSlot.ViewChange();		
		
	}
	public void fn_패돌리기이펙트()
	{
		// Scales are recalculated before the deal animation, so both sides start from fresh
		// scores.
		m_UserGameManager.CalcScale();
		m_ComGameManager.CalcScale();
		
		Effect.Start(
				new Effect_패돌리기(new Listener()	{
					@Override
					public void onComplete() {
						
						//구글플레이 서비스 게임 기록 저장
						m_Scene.GooglePlayGameServiceLog();
						
						// After the deal, the floor slots and the user's hand must be settled
						// before the bonus check, because that check reads the opened floor slot.
						m_CardManager.m_BadakClosedSlot.ResetAttr();
						m_CardManager.m_BadakOpenedSlot.InitSlotCardArrange();								

						m_CardManager.m_UserClosedSlot.SortCard();

						fn_컴패보기세팅(false);
						
						m_Background.fn_패돌리기이후();
						
					    //보너스 카드 체크
					    CheckBadakOpenedBonusCard();							
					}
				})			
			);			
	}
	/**
	 * Loops through effect callbacks rather than the call stack. Each floor bonus card goes to the
	 * starting player's opened slot. A replacement card is drawn from the closed deck, flipped,
	 * placed, and then the floor is checked again. Only when no bonus card is left does the round
	 * move on to the chong-tong checks.
	 */
	public void CheckBadakOpenedBonusCard()
	{
		final Card card = m_CardManager.m_BadakOpenedSlot.SearchBonusCard();
		if(card!=null)
		{// 보너스 카드를 획득시킨다.
			//보너스 먹는 애니메이션
			
			//유저 게임선이면..
			if(G.m_i현재게임선 == 1)
			{
				// The target point is taken before AddCard, so the card flies to the slot it will
				// occupy.
				CGPoint pt = G.m_카드매니저.m_UserOpenedSlot.GetAddCardPoint(card);			
				Effect.Start(
						new Effect_패를_유저획득패로_이동(card,pt, new Listener()	{
							@Override
							public void onComplete() {
								m_CardManager.m_UserOpenedSlot.AddCard(card);
								
								// 덱 맨위에서 카드 한장 뽑아서 바닥에 깐다
								final Card newCard = m_CardManager.m_BadakClosedSlot.GetCard();
								Effect.Start(
										new Effect_바닥기리패_패뒤집기(newCard, new Listener()	{
											@Override
											public void onComplete() {
												// The slot is looked up after the flip effect ends,
												// against the floor as it is at that moment.
												int slot = m_CardManager.m_BadakOpenedSlot.FindSlot(newCard);
												Effect.Start(
														new Effect_유저손패_바닥으로_이동(newCard,slot, new Listener()	{
															@Override
															public void onComplete() {
																m_CardManager.m_BadakOpenedSlot.AddCard(newCard);
																
																//보너스 카드 체크 반복
																CheckBadakOpenedBonusCard();
															}
														})				                    									
													);
											}
										})				                    									
									);												
											}
										})				                    									
									);
			}
			else
			{
				CGPoint pt = G.m_카드매니저.m_ComOpenedSlot.GetAddCardPoint(card);			
				Effect.Start(
						new Effect_패를_유저획득패로_이동(card,pt, new Listener()	{
							@Override
							public void onComplete() {
								m_CardManager.m_ComOpenedSlot.AddCard(card);
								
								// 덱 맨위에서 카드 한장 뽑아서 바닥에 깐다
								final Card newCard = m_CardManager.m_BadakClosedSlot.GetCard();
								Effect.Start(
										new Effect_바닥기리패_패뒤집기(newCard, new Listener()	{
											@Override
											public void onComplete() {
												int slot = m_CardManager.m_BadakOpenedSlot.FindSlot(newCard);
												Effect.Start(
														new Effect_유저손패_바닥으로_이동(newCard,slot, new Listener()	{
															@Override
															public void onComplete() {
																m_CardManager.m_BadakOpenedSlot.AddCard(newCard);
																
																//보너스 카드 체크 반복
																CheckBadakOpenedBonusCard();
															}
														})				                    									
													);
											}
										})				                    									
									);												
											}
										})				                    									
									);				
			}
		
		
		}
		else
		{// 보너스 카드가 더 이상 없다면 게임시작
			CheckGameStartChongTong();			
		}
	}

	/**
	 * A chong-tong on the opened floor wins at once for the starting player. Nobody's hand is
	 * checked in that case.
	 */
	public void CheckGameStartChongTong()
	{
		if(CheckBadakOpenedChongTong())
		{
			//바로 총통 승리
			G.m_i현재승리자 = G.m_i현재게임선;
			
			Effect.Start(
					new Effect_바닥총통(G.m_i현재승리자, new Listener()	{
						@Override
						public void onComplete() {
							ShowChongTongDlg(0);
						}
					})				                    									
				);								
		}
		else
		{			
			CheckChongTong1();
		}
	}
	/**
	 * The starting player is checked first. A computer chong-tong wins without asking. A user
	 * chong-tong asks: yes passes, no stops and the user wins.
	 */
	public void CheckChongTong1()//선먼저 체크
	{
		if (G.m_i현재게임선 == 1)
		{
			//유저가 선이면
			if(CheckUserClosedChongTong())
			{
				//유저가 총통이면...
				Effect.Start(
						new Effect_총통(G.m_i현재게임선, new Listener()	{
							@Override
							public void onComplete() 
							{
								Popup.Show(new Popup_총통선택(new PopupListener()
								{
									@Override
									public void onComplete(Popup_Base popup, int iButton) 
									{
										if(iButton == Popup.BUTTON_YES)
										{
											//패스
											m_UserGameManager.m_bChongTongPass = true;
											// Passing clears the flag. Otherwise CheckGameOver
											// would end the round at its first test.
											G.m_b총통 = false;
											G.m_i총통카드번호 = 0;
											
											CheckChongTong2();
										}
										else
										{//스톱, 유저 승리
											G.m_i현재승리자 = 1;
											CheckGameOver();
										}
									}
								}));								
												                        									
							}
						})				                    									
					);				
			}
			else
			{
				CheckChongTong2();
			}			
		}
		else
		{
			//컴이 선이면.. 총통일 때 바로 이긴다..
			if(CheckComClosedChongTong())
			{
				//컴 승리 총통
				G.m_i현재승리자 = 0;
				ShowChongTongDlg(2);
				
			}
			else
			{
				CheckChongTong2();
			}
		}
	}
	
	/**
	 * Checks the player who did not start, after the starter has either had no chong-tong or
	 * passed. When nothing ends the round, the first turn begins.
	 */
	public void CheckChongTong2()
	{
		///후도 체크한다.
		if (G.m_i현재게임선 == 0)
		{
			//컴이 선이면 후인 유저를 체크
			if(CheckUserClosedChongTong())
			{
				//유저가 총통이면...
				Effect.Start(
						new Effect_총통(1, new Listener()	{
							@Override
							public void onComplete() 
							{
								Popup.Show(new Popup_총통선택(new PopupListener()
								{
									@Override
									public void onComplete(Popup_Base popup, int iButton) 
									{
										if(iButton == Popup.BUTTON_YES)
										{
											//패스
											m_UserGameManager.m_bChongTongPass = true;
											G.m_b총통 = false;
											G.m_i총통카드번호 = 0;
											
											//바로 게임시작
											GameTurnStart();
										}
										else
										{//스톱, 유저 승리
											G.m_i현재승리자 = 1;
											CheckGameOver();
										}
									}
								}));								
												                        									
							}
						})				                    									
					);				
			}
			else
			{
				GameTurnStart();
			}			
		}
		else
		{
			//유저가 선이면 후인 컴을 체크, 총통이면 바로 이긴다..
			if(CheckComClosedChongTong())
			{
				//컴 승리 총통
				G.m_i현재승리자 = 0;
				ShowChongTongDlg(2);
				
			}
			else
			{
				//바로 게임시작
				GameTurnStart();
			}
		}
	}	
	/**
	 * Returns G.m_b총통 rather than a value from the slot, so the answer depends on CheckChongTong
	 * updating that flag.
	 */
	public boolean CheckBadakOpenedChongTong()
	{
		//총통 체크 로직
		G.m_카드매니저.m_BadakOpenedSlot.CheckChongTong();
		
		return G.m_b총통;
	}
	public boolean CheckUserClosedChongTong()
	{
		//총통 체크 로직
		
		return G.m_카드매니저.m_UserClosedSlot.CheckChongTong();
	}
	public boolean CheckComClosedChongTong()
	{
		//총통 체크 로직
		return G.m_카드매니저.m_ComClosedSlot.CheckChongTong();
	}
	
	public void ShowChongTongDlg(int StrType)
	{
		//팝업 없이 바로 게임 종료를 체크한다.
		CheckGameOver();		
	}
	
	/**
	 * The starting player always takes the first turn.
	 */
	public void GameTurnStart()
	{
		//턴 시작
		if (G.m_i현재게임선 == 1) 
			G.m_i현재턴유저 = 1;
		else
			G.m_i현재턴유저 = 0;		
		if(G.m_i현재턴유저 == 1)
			m_UserGameManager.UserTurnStart();
		else
			m_ComGameManager.UserTurnStart();
		
		//전면 광고 체크
		MainActivity.fn_전면광고로드체크();
	}
	/**
	 * Bak flags are worked out only for a side with at least 7 points or at least one go. They are
	 * finished, and scales recalculated, before CheckGameOver can end the round.
	 */
	public void GameTurnEnd()
	{
		//고, 피박 체크
		if(m_UserGameManager.m_iScore>=7 || m_UserGameManager.m_iGo>0)
			CheckUserBak();// 게임 스코어(최종스코어) 로직과 가장 가까운 위치에 고박 피박을 체크한다.
			
		
		if(m_ComGameManager.m_iScore>=7 || m_ComGameManager.m_iGo>0)
			CheckComBak();
		
		//게임 체크 로직..
		CheckGameOver();
	}
	
	/**
	 * Tests run in a fixed order: chong-tong, three bbuk by the player on turn, running out of
	 * cards, then reaching the goal score. Only the first matching case acts.
	 */
	public void CheckGameOver()
	{
		//바로 끝나야 하는 경우는 총통, 3뻑이다.
		
		if(G.m_b총통)
		{
			m_Scene.fn_게임종료();
			return;
		}
		else if(G.m_i현재턴유저 == 1 && m_UserGameManager.m_iBBuk >= 3)
		{
			//쓰리뻑
			G.m_b쓰리뻑 = true;
			StartGameStopEffect(1);
		}
		else if(G.m_i현재턴유저 == 0 && m_ComGameManager.m_iBBuk >= 3)
		{
			//쓰리뻑
			G.m_b쓰리뻑 = true;
			StartGameStopEffect(0);
		}
		else
		{
			//3뻑이나 총통을 제외하고, 일반 게임 끝 카드 체크 로직..
			
			int iUserCardCount = m_CardManager.m_UserClosedSlot.GetCardCount();
			int iComCardCount = m_CardManager.m_ComClosedSlot.GetCardCount();
			
			// A starting player with an empty hand on their own turn stops if they have reached
			// the goal. Otherwise the turn simply passes.
			if(G.m_i현재턴유저 == 1 && iUserCardCount==0 && G.m_i현재게임선==1)
			{
				//카드가 없을 때 목표 스코어를 채웠으면 스톱...
				if(m_UserGameManager.m_iScore>=m_UserGameManager.m_iGoalScore)
					StartGameStopEffect(1);
				else				
					GameTurnSwitch();//카드가 없어도 목표 스코어를 채우지 못하면..자동으로 턴을 넘긴다.
			}
			else if(G.m_i현재턴유저 == 0 && iComCardCount==0 && G.m_i현재게임선==0)
			{
				//카드가 없을 때 목표 스코어를 채웠으면 스톱...
				if(m_ComGameManager.m_iScore>=m_ComGameManager.m_iGoalScore)
					StartGameStopEffect(0);
				else				
					GameTurnSwitch();//카드가 없어도 목표 스코어를 채우지 못하면..자동으로 턴을 넘긴다.
			}
			else if(iUserCardCount==0 && iComCardCount==0)
			{
				//선부터 목표 스코어를 체크한다.

				if(G.m_i현재게임선 == 1)
				{
					// With both hands empty, the starter's goal is tested before the other
					// player's. If neither has reached the goal, the round is a draw.
					if(m_UserGameManager.m_iScore>=m_UserGameManager.m_iGoalScore)
					{
						StartGameStopEffect(1);//목표 스코어 이상이면 스톱시킨다.
						return;
					}
				}
				else
				{
					if(m_ComGameManager.m_iScore>=m_ComGameManager.m_iGoalScore)
					{
						StartGameStopEffect(0);//목표 스코어 이상이면 스톱시킨다.
						return;
					}
				}


				if(G.m_i현재게임선 == 1)
				{
					if(m_ComGameManager.m_iScore>=m_ComGameManager.m_iGoalScore)
					{
						StartGameStopEffect(0);//목표 스코어 이상이면 스톱시킨다.
						return;
					}
				}
				else
				{
					if(m_UserGameManager.m_iScore>=m_UserGameManager.m_iGoalScore)
					{
						StartGameStopEffect(1);//목표 스코어 이상이면 스톱시킨다.
						return;
					}
				}

				
				
				//끝난다(아무도 목표 스코어를 채우지 못한다...)
				G.m_i현재승리자 = 9;// 9는 비기는 것;;
				m_Scene.fn_게임종료();
				
			}
			else if(G.m_i현재턴유저 == 1 && 
					m_UserGameManager.m_iScore>=m_UserGameManager.m_iGoalScore)
			{
				//유저가 스톱이냐 고냐.. 결정해야 한다
				if(G.m_b올인모드)
					StartGameStopEffect(1);//올인 모드는 사용자에게 묻지 않고 끝낸다.
				else
					ShowGoAndStopDlg();//고냐, 스톱이냐...
			}					
			else if(G.m_i현재턴유저 == 0 && 
					m_ComGameManager.m_iScore>=m_ComGameManager.m_iGoalScore)
			{
				//컴이 스톱이냐 고냐.. 결정한다
				if(G.m_b올인모드)
					StartGameStopEffect(0);//올인 모드는 묻지 않고 끝낸다.
				else
				{
					//유저 스코어가 3점 이하일 때는 무조건 고
					//유저 스코어가 4점일 때는 50%확률로 고
					
					boolean bGo= false;
					// With the user at 5 points or more, the computer always stops.
					if(m_UserGameManager.m_iScore <= 3)
					{
						bGo = true;
					}
					else if(m_UserGameManager.m_iScore == 4)
					{
						if(U.GetRandom(0,1)==1)
						{
							bGo = true;
						}
					}
					
					if(bGo)
					{
						m_ComGameManager.m_iGo++;
						// A go raises the goal to 2 above the current score. For example, a go at
						// 7 points means the next stop needs 9.
						m_ComGameManager.m_iGoalScore = m_ComGameManager.m_iScore+2;
						
						Effect.Start(
								new Effect_고(0,m_ComGameManager.m_iGo, new Listener()	{
									@Override
									public void onComplete() {
						
										GameTurnSwitch();//고 하면 자동으로 턴을 진행한다...
									}
								})				                    									
							);
					}
					else
						StartGameStopEffect(0);
					
				}
			}
			else
			{
				//ok..여기까지 다 오면은, 게임을 계속한다는 뜻이다.
				GameTurnSwitch();
			}
		}
	}	
	
	//고 & 피박 체크 로직..
	public void CheckUserBak()
	{
			/* 광박
			상대편이 광이 없고, 내가 3광 이상일때
			*/
			
		if(m_CardManager.m_UserOpenedSlot.GetGwangCount() >= 3 && 
			m_CardManager.m_ComOpenedSlot.GetGwangCount() == 0)
		{
			//광박이 당첨이다..
			m_UserGameManager.m_bGwangBak = true;			
		}
		else
		{
			// Each flag is reset when its rule fails, so a rerun never keeps a stale bak.
			m_UserGameManager.m_bGwangBak = false;			
		}	
		
		
		/* 피박
		   상대편이 피가 7장이하, 1장이상, 내가 10장이상일때
		
		*/
		
		if(m_CardManager.m_UserOpenedSlot.GetPeeCount() >= 10 && 
				m_CardManager.m_ComOpenedSlot.GetPeeCount() < 8 &&
				m_CardManager.m_ComOpenedSlot.GetPeeCount() > 0)
				{
					//피박이 당첨이다..
					m_UserGameManager.m_bPeeBak = true;			
				}
		else
		{
			m_UserGameManager.m_bPeeBak = false;			
		}
		
		//고박 체크
		if(m_ComGameManager.m_iGo > 0)
		{
			m_UserGameManager.m_bGoBak = true;
		}
		else
		{
			m_UserGameManager.m_bGoBak = false;			
		}
		//최종 결과 스코어 업데이트..
		m_UserGameManager.CalcScale();
		
		
	}
	
	public void CheckComBak()
	{
		
		
			/* 광박
			상대편이 광이 없고, 내가 3광 이상일때
			*/
		if(m_CardManager.m_ComOpenedSlot.GetGwangCount() >= 3 && 
			m_CardManager.m_UserOpenedSlot.GetGwangCount() == 0)
		{
			//광박이 당첨이다..
			m_ComGameManager.m_bGwangBak = true;			
		}
		else
		{
			m_ComGameManager.m_bGwangBak = false;			
		}
		
			
		if(m_CardManager.m_ComOpenedSlot.GetPeeCount() >= 10 && 
				m_CardManager.m_UserOpenedSlot.GetPeeCount() < 8 &&
				m_CardManager.m_UserOpenedSlot.GetPeeCount() > 0)
				{
					//피박이 당첨이다..
					m_ComGameManager.m_bPeeBak = true;			
				}
		else
		{
			m_ComGameManager.m_bPeeBak = false;			
		}
		
		//고박 체크
		if(m_UserGameManager.m_iGo > 0)
		{
			m_ComGameManager.m_bGoBak = true;
		}
		else
		{
			m_ComGameManager.m_bGoBak = false;			
		}
		m_ComGameManager.CalcScale();
		
	}	// end of 고 & 피박 체크 로직..
	
	//고냐! 스톱이냐!
	public void ShowGoAndStopDlg()
	{
		//선택 팝업을 띄운다. yes면 고, 아니면 스톱..
		Popup.Show(new Popup_고스톱선택(new PopupListener()
		{
			@Override
			public void onComplete(Popup_Base popup, int iButton) 
			{
				if(iButton == Popup.BUTTON_YES)
				{//우선 고답시다.....

					m_UserGameManager.m_iGo++;
					m_UserGameManager.m_iGoalScore = m_UserGameManager.m_iScore+2;	//목표 스코어는 현재 스코어 + 2
					
					// The ghost event only fires in the first recorded game on the second go. The
					// go effect still runs after that popup closes, whatever button was pressed.
					if(S.G.m_i게임수기록==0 && m_UserGameManager.m_iGo==2 && S.G.m_b귀신이벤트)
					{//처음 플레이한 사람만 귀신 나오게...
						S.G.fn_귀신이벤트(100, new PopupListener(){
							@Override
							public void onComplete(Popup_Base popup, int iButton) {
								Effect.Start(
										new Effect_고(1,m_UserGameManager.m_iGo, new Listener()	{
											@Override
											public void onComplete() {
												
												GameTurnSwitch();//고 하면 자동으로 턴을 진행한다...
											}
										})				                    									
									);								
							}							
						});
					}
					else
					{
						Effect.Start(
								new Effect_고(1,m_UserGameManager.m_iGo, new Listener()	{
									@Override
									public void onComplete() {
										
										GameTurnSwitch();//고 하면 자동으로 턴을 진행한다...
									}
								})				                    									
							);
					}
					
					//고를 누르면 턴이 넘어가기도 해야 한다.
					
				}
				else
					StartGameStopEffect(1);//고를 선택하지 않으면 유저 승리로 스톱 이펙트를 시작한다.
				
			}
		}));		
	}
	//실질적으로 스톱 선택시 시작되는 이펙트.
	public void StartGameStopEffect(final int iUser)
	{// 1이 유저 0이 컴이다.	
		
		// The winner is stored before the effect, so fn_게임종료 already sees it.
		G.m_i현재승리자 = iUser;
		Effect.Start(
				new Effect_스톱(iUser, new Listener()	{
					@Override
					public void onComplete() {
						
						m_Scene.fn_게임종료();
					}
				})				                    									
			);		
	}

	/**
	 * Any turn value other than 1 hands the turn to the user.
	 */
	public void GameTurnSwitch()// 턴을 바꾸는 로직 => 컴 턴이면 컴 시작시키고, 유저 턴이면 바로 턴을 넣어준다..
	{
		
		if (G.m_i현재턴유저 == 1)
		{
			G.m_i현재턴유저 = 0;
			m_ComGameManager.UserTurnStart();
		}			
		else
		{
			G.m_i현재턴유저 = 1;
			m_UserGameManager.UserTurnStart();
		}			
		
	}
	
}
