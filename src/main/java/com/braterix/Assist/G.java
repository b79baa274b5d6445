/*
 * Holds one shared instance of the game's global state and the rules that change it. It keeps the
 * card-slot, background and game managers, the popup, action and effect managers, the phase flags,
 * each side's money and the win/loss records. fn_세이브파일로드 and fn_세이브파일저장 move a subset of these
 * fields to and from "set.pref". The money methods cap, clamp and transfer the user and computer
 * balances. fn_유저레벨업 ties level, stake, computer money, the ghost collection and saving together
 * in a fixed order.
 */
package com.braterix.Assist;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.TextPref_UTF8;
import com.ace.Manager.ActionManager;
import com.ace.Manager.EffectManager;
import com.ace.Manager.PopupManager;
import com.braterix.Game.CardSlotManager;
import com.braterix.Game.GameBackground;
import com.braterix.Game.GameManager;
import com.braterix.Popup.Popup_이벤트1;
import com.braterix.Popup.Popup_이벤트2;
import com.braterix.Popup.Popup_이벤트3;
import com.braterix.Popup.Popup_이벤트4;

import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public final class G
{
	static private G m_instance = null;
	/**
	 * Creates the instance on the first call and returns that same object on every later call, so
	 * all screens share these fields.
	 */
	static public G GetInstance() { if(m_instance==null) m_instance = new G(); return m_instance; }
	private G() {
		
	}

	/***************************************************************************************************************************************/
	//  매니져
	/***************************************************************************************************************************************/
	public CardSlotManager	m_카드매니저; 
	public GameBackground 	m_게임백그라운드; 
	public GameManager 		m_유저게임매니저; 
	public GameManager 		m_컴게임매니저; 
	
	/***************************************************************************************************************************************/
	//  메뉴화면 매니저 
	/***************************************************************************************************************************************/
	public PopupManager 	m_팝업매니저 	= new PopupManager();
	public ActionManager	m_액션매니저	= new ActionManager();
	public EffectManager	m_이펙트매니저	= new EffectManager();
	
	
	/**
	 * After this runs, the three manager fields are null and stay null, because the instance
	 * itself is kept and never rebuilds them; later calls through them would throw
	 * NullPointerException.
	 */
	public void Destroy() {
	    m_팝업매니저.Destroy(); m_팝업매니저 = null;
	    m_액션매니저.Destroy(); m_액션매니저 = null;
	    m_이펙트매니저.Destroy(); m_이펙트매니저 = null;
	}
	
 	/***************************************************************************************************************************************/
	//  게임 화면 진행 (Phase) 관련 데이터 
	/***************************************************************************************************************************************/
	public boolean m_b터치입력가능			= true; 		// 유저의 조작 가능 여부 
	
	public boolean m_b올인모드 				= false;
	public boolean m_b자동치기 				= false;
	public boolean m_b패리스트보기 			= true;
	public boolean m_b유저패미니뷰모드			= false;
	public boolean m_b컴패숨기기 				= false;
	
	public int m_i유저레벨 			= 1;
	public int	m_i컴AI난이도 		= 0;
	
	public int	m_i현재게임선 			= 1;
	public int	m_i현재턴유저 		= 1;
	public int	m_i현재승리자			= 9;
	public boolean m_b게임진행중	=false;
	public boolean m_b총통		= false;
	public boolean m_b쓰리뻑 		= false;
	public int	m_i밀기횟수 			= 0;
	public int	m_i나가리횟수 	= 0;
	public int	m_i점당판돈			= 10;
	
	public int	m_i총통카드번호;
	
	public boolean m_b유저승리;
	public boolean m_b유저파산;
	public boolean m_b컴승리;
	public boolean m_b컴파산;
	
	public long m_l게임결과배수;
	public long m_l게임결과점수;
	public long m_l게임결과총점수;
	public long m_l게임결과획득머니;
	
	/**
	 * Ceiling that fn_Add유저머니 and fn_Add컴머니 clamp to; it sits below Long.MAX_VALUE, which is about
	 * 9.22e18.
	 */
	public static final long 머니최대값 			= 9000000000000000000L;	
	
	public static final int 토스트_유저			= 100;
	public static final int 토스트_컴			= -240;
	
	/**
	 * Private, so balances change only through the methods below, which apply the cap and the zero
	 * floor; fn_Set컴머니 alone writes the computer's balance directly.
	 */
	private long m_l유저머니		= 1000; 
	private long m_l컴머니		= 1000;
	/**
	 * Snapshot slots filled by fn_복구머니기록 and copied back by fn_복구머니지급.
	 */
	private long m_l유저복구머니	= 0;
	private long m_l컴복구머니	= 0; 
	
	public int m_i게임수기록		= 0;
	public int m_i레벨게임수		= 0;
	public int m_i승리기록		= 0;
	public int m_i패배기록		= 0;
	public int m_i현재연승		= 0;
	public int m_i현재연패		= 0;
	public int m_i최다연승		= 0;
	public long m_l획득머니		= 0;
	public long m_l최고획득점수 = 0;
	public long m_l최고획득금액 = 0;
	public boolean m_b최고획득금액 = false;
	public boolean m_b최다연승기록 = false;
	
	public int [] m_a귀신도감 = new int[12];	// -1 미오픈 , 0 오픈 
	/**
	 * 0 means no ghost has been drawn yet; fn_귀신도감오픈체크 draws one, and fn_유저레벨업 uses m_i귀신-1 as the
	 * index into m_a귀신도감.
	 */
	public int m_i귀신 = 0;	// 귀신 종류 1~12 
	public int m_i귀신오픈 = 0;		// 오픈 확인 
	public int m_i배경화면 = 1;	// 설정한 배경화면 
	
	public int m_i리뷰팝업카운트 = 0;
	public int m_i종료팝업카운트 = 0;
	
	public boolean m_b귀신이벤트 = true;
	
	public boolean m_b공지사항확인 = false;
	
	public boolean m_b리뷰팝업 = false;
	
	public boolean m_b개평토스트 = false;
	
	public int m_i광고노출빈도 = 1;
	public int m_i광고카운트 = 1;
	
	/***************************************************************************************************************************************/
	// 돈, 승패 관련 기능 
	/***************************************************************************************************************************************/
	public void fn_세이브파일로드() {
		// Set before reading so that fn_세이브파일저장 knows a load has happened and may write.
		AceHelper.m_bLoadSaveFile = true;
		TextPref_UTF8 pref = new TextPref_UTF8("set.pref");
		pref.Ready();
		fn_데이터로드(pref);
		pref.EndReady();
	}
	
	private void fn_데이터로드(TextPref_UTF8 pref) {
		// A missing stored id gets a new one from S.U.GetUUID, and it is written back on the next
		// save.
		AceHelper.m_sUID = pref.ReadString("m_sUID", null);
		if(AceHelper.m_sUID == null)
			AceHelper.m_sUID = S.U.GetUUID();
		AceHelper.m_iSaveVer = pref.ReadInt("m_iSaveVer", 0);
		
		AceHelper.m_bSound = pref.ReadBoolean("m_bSound", true);
		AceHelper.m_bBGM = pref.ReadBoolean("m_bBGM", true);
		AceHelper.m_bReview = pref.ReadBoolean("m_bReview", false);
		AceHelper.m_iGameSpeed = pref.ReadInt("m_iGameSpeed", 3);
		AceHelper.m_bMessageAlarm = pref.ReadBoolean("m_bMessageAlarm", true);
		
		m_i유저레벨 = pref.ReadInt("m_i유저레벨", 1);
		m_i점당판돈 = pref.ReadInt("m_i점당판돈", 10);
		m_l유저머니 = pref.ReadLong("m_l유저머니", 1000);
		m_l컴머니 = pref.ReadLong("m_l컴머니", 1000);
		m_i게임수기록 = pref.ReadInt("m_i게임수기록", 0);
		m_i레벨게임수 = pref.ReadInt("m_i레벨게임수", 0);
		m_i승리기록 = pref.ReadInt("m_i승리기록", 0);
		m_i패배기록 = pref.ReadInt("m_i패배기록", 0);
		m_i현재연승 = pref.ReadInt("m_i현재연승", 0);
		m_i현재연패 = pref.ReadInt("m_i현재연패", 0);
		m_i최다연승 = pref.ReadInt("m_i최다연승", 0);
		m_l획득머니 = pref.ReadLong("m_l획득머니", 0);
		m_l최고획득점수 = pref.ReadLong("m_l최고획득점수", 0);
		m_l최고획득금액 = pref.ReadLong("m_l최고획득금액", 0);
		
		// Keys are built per slot, e.g. "m_a귀신도감[3]"; a slot with no stored value loads as -1.
		for(int i = 0; i < 12; ++i) {
			m_a귀신도감[i] = pref.ReadInt(String.format("m_a귀신도감[%d]", i), -1);
		}
		
		m_i귀신 = pref.ReadInt("m_i귀신", 0);
		m_b귀신이벤트 = pref.ReadBoolean("m_b귀신이벤트", true);
	}
	
	public void fn_세이브파일저장() {
		// Until a load has run, saving would write the in-memory defaults over the stored file, so
		// this branch loads instead and writes nothing on this call.
		if(!AceHelper.m_bLoadSaveFile) {		
			fn_세이브파일로드();
			return;
		}
		
		TextPref_UTF8 pref = new TextPref_UTF8("set.pref");
		pref.ReadyWrite();
		
		pref.WriteString("m_sUID", AceHelper.m_sUID);
		// The version is always written as 102, whatever value was loaded into
		// AceHelper.m_iSaveVer.
		pref.WriteInt("m_iSaveVer", 102);
		pref.WriteBoolean("m_bSound", AceHelper.m_bSound);
		pref.WriteBoolean("m_bBGM", AceHelper.m_bBGM);
		pref.WriteBoolean("m_bReview", AceHelper.m_bReview);
		pref.WriteInt("m_iGameSpeed", AceHelper.m_iGameSpeed);
		pref.WriteBoolean("m_bMessageAlarm", AceHelper.m_bMessageAlarm);
		
		pref.WriteInt("m_i유저레벨", m_i유저레벨);
		pref.WriteLong("m_i점당판돈", m_i점당판돈);
		pref.WriteLong("m_l유저머니", m_l유저머니);
		pref.WriteLong("m_l컴머니", m_l컴머니);
		pref.WriteInt("m_i게임수기록", m_i게임수기록);
		pref.WriteInt("m_i레벨게임수", m_i레벨게임수);
		pref.WriteInt("m_i승리기록", m_i승리기록);
		pref.WriteInt("m_i패배기록", m_i패배기록);
		pref.WriteInt("m_i현재연승", m_i현재연승);
		pref.WriteInt("m_i현재연패", m_i현재연패);
		pref.WriteInt("m_i최다연승", m_i최다연승);
		pref.WriteLong("m_l획득머니", m_l획득머니);
		pref.WriteLong("m_l최고획득점수", m_l최고획득점수);
		pref.WriteLong("m_l최고획득금액", m_l최고획득금액);
		
		for(int i = 0; i < 12; ++i) {
			pref.WriteInt(String.format("m_a귀신도감[%d]", i), m_a귀신도감[i]);
		}
		
		pref.WriteInt("m_i귀신", m_i귀신);
		pref.WriteBoolean("m_b귀신이벤트", m_b귀신이벤트);
		
		pref.CommitWrite();
	}
	
	// 유저의 ****************************************	 	
	// 보유 머니 반환 ,  추가 , 차감 ,  & 상대방승리 시 차감 
	public long fn_Get유저머니() { return m_l유저머니; }
	/**
	 * At or above the cap nothing changes, not even m_l획득머니. Otherwise the full value is added and
	 * the balance is then clamped, e.g. 8.9e18 + 2e17 = 9.1e18 becomes 9e18, while m_l획득머니 still
	 * grows by the whole 2e17.
	 */
	public void fn_Add유저머니(long value) { 
		if(m_l유저머니 < G.머니최대값) {
			m_l유저머니 += value;
			m_l획득머니 += value;
			
			if(m_l유저머니 > G.머니최대값)
				m_l유저머니 = G.머니최대값;
		}
	}
	/**
	 * Skipped when the balance is already 0 or below. Otherwise, e.g., a balance of 300 minus 500
	 * becomes 0, while m_l획득머니 drops by the full 500.
	 */
	public void fn_Del유저머니(long value) { 
		if(m_l유저머니 > 0) 
		{
			m_l유저머니 -= value; 
			m_l획득머니 -= value;
			
			if(m_l유저머니 < 0) m_l유저머니 = 0;
		}
	}
	
	public long fn_Add유저승리머니(long value) {	// 게임의 진행결과에 따라 작성하되 보유한 금액이 부족한 경우 최대한도로 차감하고 반환한다 
		// The computer can lose only what it holds: with 700 left and a value of 1000, 700 moves
		// to the user, the computer ends at 0 and 700 is returned, so fn_컴파산체크 then reports true.
		if (value > m_l컴머니) { value = m_l컴머니; }
		fn_Add유저머니(value); fn_Del컴머니(value);
		return value;
	}
	
	public boolean fn_유저파산체크() {
		return (m_l유저머니 <= 0);
	}
	
	// 컴 **********************************
	public long fn_Get컴머니() { return m_l컴머니; } 
	/**
	 * Writes the value as given, without the cap or the zero floor.
	 */
	public void fn_Set컴머니(long value) { m_l컴머니  = value; }
	public void fn_Add컴머니(long value) { 
		if(m_l컴머니 < G.머니최대값) {
			m_l컴머니 += value;
			
			if(m_l컴머니 > G.머니최대값)
				m_l컴머니 = G.머니최대값;
		}
	}
	/**
	 * Mirrors fn_Del유저머니 but leaves m_l획득머니 untouched.
	 */
	public void fn_Del컴머니(long value) { if(m_l컴머니 > 0) { m_l컴머니 -= value; if(m_l컴머니 < 0) m_l컴머니 = 0; } } 
	public long fn_Add컴승리머니(long value) {	// 게임의 진행결과에 따라 작성하되 보유한 금액이 부족한 경우 최대한도로 차감하고 반환한다 
		// Same clamp in the other direction: with the user holding 400 and a value of 1000, 400
		// moves and 400 is returned; m_l획득머니 falls by 400 through fn_Del유저머니.
		if (value > m_l유저머니) { value = m_l유저머니; }
		fn_Add컴머니(value); fn_Del유저머니(value);
		return value;
	}
	
	public boolean fn_컴파산체크() {
		return (m_l컴머니 <= 0);
	}
	
	// 문자열 반환 함수 
	public String fn_머니스트링(long value) 		{ 
		return String.format("%s냥", S.U.GetNumString(value, 2));		
	}
	
	public String fn_숫자스트링(long value) 		{ return S.U.GetNumString(value, 2); }
	
	public String fn_유저머니스트링() 				{ return fn_머니스트링(m_l유저머니); }
	public String fn_컴머니스트링() 				{ return fn_머니스트링(m_l컴머니); }
	public String fn_판돈스트링()					{ return fn_머니스트링(m_i점당판돈); }
	public String fn_유저복구머니스트링()			{ return fn_머니스트링(m_l유저복구머니); }

	/**
	 * m_l획득머니 is tracked from the user's side, so the computer's string shows the opposite sign: a
	 * gain of 1500 reads as "+" here and "-" in fn_컴획득머니스트링.
	 */
	public String fn_유저획득머니스트링() {
		if(m_l획득머니 == 0) return "0냥";
		else if(m_l획득머니 > 0) return String.format("+%s냥", S.U.GetNumString(Math.abs(m_l획득머니), 2));
		else return String.format("-%s냥", S.U.GetNumString(Math.abs(m_l획득머니), 2));
	} 
	public String fn_컴획득머니스트링() {
		if(m_l획득머니 == 0) return "0냥";
		else if(m_l획득머니 > 0) return String.format("-%s냥", S.U.GetNumString(Math.abs(m_l획득머니), 2));
		else return String.format("+%s냥", S.U.GetNumString(Math.abs(m_l획득머니), 2));
	}
	
 	/**
 	 * Returns the smaller of the amount and the computer's balance, the same limit fn_Add유저승리머니
 	 * applies, but moves no money.
 	 */
 	public long fn_획득가능금액(long l돈) { 
 		return (l돈 > m_l컴머니 ? m_l컴머니 : l돈);
 	}
	
	/**
	 * Takes a snapshot of both balances, so that fn_복구머니지급 can later put them back exactly.
	 */
	public void fn_복구머니기록() {
		m_l유저복구머니 = m_l유저머니;
		m_l컴복구머니 = m_l컴머니;
	}
	
	public void fn_복구머니지급() {
		m_l유저머니 = m_l유저복구머니;
		m_l컴머니 = m_l컴복구머니;
	}
	
	/**
	 * Starting money steps up with level tiers; for example, level 50 falls below 55 and gets
	 * 300000.
	 */
	public void fn_유저머니초기화() {
		if(m_i유저레벨 < 10) 			m_l유저머니 = 1000; 
		else if(m_i유저레벨 < 28) 		m_l유저머니 = 20000;
		else if(m_i유저레벨 < 55) 		m_l유저머니 = 300000;
		else if(m_i유저레벨 < 91) 		m_l유저머니 = 5000000;
		else if(m_i유저레벨 < 136) 		m_l유저머니 = 10000000;
		else if(m_i유저레벨 < 190) 		m_l유저머니 = 30000000;
		else m_l유저머니 = 100000000;
	}
	
	public void fn_컴머니초기화() {
		int rnd;
		long money = 0;
		
		// Starting a new opponent also zeroes the user's running gain, so the gain strings count
		// from this point.
		m_l획득머니 = 0;
		
		// At level 1 the computer gets a fixed 1000, and no random draw or stake multiplier is
		// used.
		if(m_i유저레벨 == 1) {
			m_l컴머니 = 1000;
			return;
		}
		
		// Each tier's switch lists the results it handles; any other result leaves money at 0,
		// which makes the computer's balance 0.
		rnd = S.U.GetRandom(1, 4);
		
		if(m_i유저레벨 < 10) {
			switch(rnd) {
			case 1: money = 100;	break;
			case 2: money = 200;	break;
			case 3: money = 300;	break;
			case 4: money = 500;	break;
			}
		}		
		else if(m_i유저레벨 < 28) {
			switch(rnd) {
			case 1: money = 200;	break;
			case 2: money = 300;	break;
			case 3: money = 500;	break;
			case 4: money = 1000;	break;
			}
		}
		else if(m_i유저레벨 < 55) {
			switch(rnd) {
			case 1: money = 300;	break;
			case 2: money = 500;	break;
			case 3: money = 1000;	break;
			case 4: money = 2000;	break;
			}
		}
		else if(m_i유저레벨 < 91) {
			switch(rnd) {
			case 1: money = 500;	break;
			case 2: money = 1000;	break;
			case 3: money = 2000;	break;
			case 4: money = 3000;	break;
			}
		}
		else if(m_i유저레벨 < 136) {
			switch(rnd) {
			case 1: money = 1000;	break;
			case 2: money = 2000;	break;
			case 3: money = 3000;	break;
			case 4: money = 5000;	break;
			}
		}
		else if(m_i유저레벨 < 190) {
			// The two highest tiers draw again with wider bounds, so they can reach larger
			// multipliers such as 10000 or 30000.
			rnd = S.U.GetRandom(1, 5);
			
			switch(rnd) {
			case 1: money = 1000;	break;
			case 2: money = 2000;	break;
			case 3: money = 3000;	break;
			case 4: money = 5000;	break;
			case 5: money = 10000;	break;
			}
		}
		else {
			rnd = S.U.GetRandom(1, 7);
			
			switch(rnd) {
			case 1: money = 2000;	break;
			case 2: money = 3000;	break;
			case 3: money = 5000;	break;
			case 4: money = 7000;	break;
			case 5: money = 10000;	break;
			case 6: money = 20000;	break;
			case 7: money = 30000;	break;
			}
		}		
		
		// money is a long, so the int stake is widened and the product is computed in long: a
		// stake of 1000 times 1000 gives 1000000, and 100000000 times 30000 still fits.
		m_l컴머니 = m_i점당판돈 * money;
	}
	
	// 기타 게임 관련 -----------------------------------------------------------------------------
	public void fn_컴AI난이도세팅() {
		// Always sets difficulty 0, whatever the level.
		m_i컴AI난이도 = 0;
	}
	
	// 점당 판돈 계산 
	public int fn_점당판돈(int 레벨) {
		int 판돈 = 0;
		
		if(레벨 < 10) 			판돈 = (m_i유저레벨*10);
		else if(레벨 < 12) 			판돈 = 100;
		else if(레벨 < 14) 			판돈 = 200;
		else if(레벨 < 16) 			판돈 = 300;
		else if(레벨 < 18) 			판돈 = 400;
		else if(레벨 < 20) 			판돈 = 500;
		else if(레벨 < 22) 			판돈 = 600;
		else if(레벨 < 24) 			판돈 = 700;
		else if(레벨 < 26) 			판돈 = 800;
		else if(레벨 < 28) 			판돈 = 900;
		else if(레벨 < 31) 			판돈 = 1000;
		else if(레벨 < 34) 			판돈 = 2000;
		else if(레벨 < 37) 			판돈 = 3000;
		else if(레벨 < 40) 			판돈 = 4000;
		else if(레벨 < 43) 			판돈 = 5000;
		else if(레벨 < 46) 			판돈 = 6000;
		else if(레벨 < 49) 			판돈 = 7000;
		else if(레벨 < 52) 			판돈 = 8000;
		else if(레벨 < 55) 			판돈 = 9000;
		else if(레벨 < 59) 			판돈 = 10000;
		else if(레벨 < 63) 			판돈 = 20000;
		else if(레벨 < 67) 			판돈 = 30000;
		else if(레벨 < 71) 			판돈 = 40000;
		else if(레벨 < 75) 			판돈 = 50000;
		else if(레벨 < 79) 			판돈 = 60000;
		else if(레벨 < 83) 			판돈 = 70000;
		else if(레벨 < 87) 			판돈 = 80000;
		else if(레벨 < 91) 			판돈 = 90000;
		else if(레벨 < 96) 			판돈 = 100000;
		else if(레벨 < 101) 			판돈 = 200000;
		else if(레벨 < 106) 			판돈 = 300000;
		else if(레벨 < 111) 			판돈 = 400000;
		else if(레벨 < 116) 			판돈 = 500000;
		else if(레벨 < 121) 			판돈 = 600000;
		else if(레벨 < 126) 			판돈 = 700000;
		else if(레벨 < 131) 			판돈 = 800000;
		else if(레벨 < 136) 			판돈 = 900000;
		else if(레벨 < 142) 			판돈 = 1000000;
		else if(레벨 < 148) 			판돈 = 2000000;
		else if(레벨 < 154) 			판돈 = 3000000;
		else if(레벨 < 160) 			판돈 = 4000000;
		else if(레벨 < 166) 			판돈 = 5000000;
		else if(레벨 < 172) 			판돈 = 6000000;
		else if(레벨 < 178) 			판돈 = 7000000;
		else if(레벨 < 184) 			판돈 = 8000000;
		else if(레벨 < 190) 			판돈 = 9000000;
		else if(레벨 < 197) 			판돈 = 10000000;
		else if(레벨 < 204) 			판돈 = 20000000;
		else if(레벨 < 211) 			판돈 = 30000000;
		else if(레벨 < 218) 			판돈 = 40000000;
		else if(레벨 < 225) 			판돈 = 50000000;
		else if(레벨 < 232) 			판돈 = 60000000;
		else if(레벨 < 239) 			판돈 = 70000000;
		else if(레벨 < 246) 			판돈 = 80000000;
		else if(레벨 < 253) 			판돈 = 90000000;
		else 						판돈 = 100000000;
		
		return 판돈;
	}
	
	public void fn_유저레벨업() {
		// 귀신 오픈 처리 
		if(m_a귀신도감[m_i귀신-1] == -1) {
			m_a귀신도감[m_i귀신-1] = 0;
			m_i귀신오픈 = m_i귀신;
		}
		
		m_i귀신 = 0;
		
		// The order matters: the level is raised first, so fn_점당판돈 and fn_컴머니초기화 see the new
		// level, and the computer's money is multiplied by the new stake before the save records
		// both.
		++m_i유저레벨;
		m_i레벨게임수 = 0;
		m_i점당판돈 = fn_점당판돈(m_i유저레벨);
		
		fn_컴머니초기화();
		
		fn_세이브파일저장();
		
		if(!AceHelper.m_bReview) {
			// Marks the review popup only at level 2 and at levels ending in 1, such as 11, 21 or
			// 101, and only while AceHelper.m_bReview is false. The flag is not saved.
			if(m_i유저레벨 == 2 || (m_i유저레벨 % 10) == 1) {		// 2 or 11, 21, 31
				m_b리뷰팝업 = true;
			}
		}
	}
	
	public void TestCardShuffle() 
	{
	}
	
	// 귀신이 정해지지 않았으면 확률에 따라 정하고, 오픈된 도감 수를 반환 
	public int fn_귀신도감오픈체크() {
		// A ghost is drawn only when none is pending; the drawn ghost stays pending until fn_유저레벨업
		// opens it and clears it back to 0.
		if(m_i귀신 <= 0) {
			int rnd = S.U.GetRandom(1, 100);
			
			// The thresholds split 1..100 into bands: ghost 1 gets 1-3, ghost 4 gets 24-27, ghost
			// 12 gets anything above 97, and every other ghost gets ten values.
			if(rnd <= 3) 			m_i귀신 = 1;
			else if(rnd <= 13) 		m_i귀신 = 2;
			else if(rnd <= 23) 		m_i귀신 = 3;
			else if(rnd <= 27) 		m_i귀신 = 4;
			else if(rnd <= 37) 		m_i귀신 = 5;
			else if(rnd <= 47) 		m_i귀신 = 6;
			else if(rnd <= 57) 		m_i귀신 = 7;
			else if(rnd <= 67) 		m_i귀신 = 8;
			else if(rnd <= 77) 		m_i귀신 = 9;
			else if(rnd <= 87) 		m_i귀신 = 10;
			else if(rnd <= 97) 		m_i귀신 = 11;
			else 					m_i귀신 = 12;
		}
		
		return fn_귀신도감오픈개수();
	}
	
	public int fn_귀신도감오픈개수() {
		int count = 0;
		
		for(int i = 0; i < 12; ++i) {
			// Counts open slots (0 or more), so a ghost drawn just now is not counted until a
			// level-up opens it.
			if(m_a귀신도감[i] > -1) ++count;
		}
		
		return count;
	}
	
	public String fn_귀신이름(int index) {
		String 이름 = "";
		
		// Takes a 0-based index, unlike the 1-based m_i귀신; an index outside 0..11 returns an empty
		// string.
		switch(index) {
		case 0: 이름 = "아귀";		break;
		case 1: 이름 = "구미호";		break;
		case 2: 이름 = "달걀귀신";	break;
		case 3: 이름 = "도깨비";		break;
		case 4: 이름 = "동자귀신";	break;
		case 5: 이름 = "몽달귀신";	break;
		case 6: 이름 = "물귀신";		break;
		case 7: 이름 = "걸귀";		break;
		case 8: 이름 = "저승사자";	break;
		case 9: 이름 = "처녀귀신";	break;
		case 10: 이름 = "콩콩귀신";	break;
		case 11: 이름 = "홍콩할매";	break;
		}
		
		return 이름;
	}
	
	// 확률(%)에 걸리면 이벤트 팝업 네 종류 중 하나를 띄우고 true 반환 
	public boolean fn_귀신이벤트(int 확률, PopupListener listener) {
		boolean b이벤트 = false;
		
		// With the event setting off, no roll is made and false is returned.
		if(m_b귀신이벤트) {
			int rnd = S.U.GetRandom(1, 100);
			
			// The roll is compared to the percentage: with 확률 20, a roll of 15 shows one of the
			// four popups, and a roll of 21 shows nothing.
			if(rnd <= 확률) {
				switch(S.U.GetRandom(1, 4)) {
				case 1: Popup.ShowNoSound(new Popup_이벤트1(listener));	break;
				case 2: Popup.ShowNoSound(new Popup_이벤트2(listener));	break;
				case 3: Popup.ShowNoSound(new Popup_이벤트3(listener));	break;
				case 4: Popup.ShowNoSound(new Popup_이벤트4(listener));	break;
				}
				
				b이벤트 = true;
			}
		}
		
		return b이벤트;
	}
	
	public void fn_팝업시작액션(CCSprite ccSprite) {
		CCScaleTo scaleUp = CCScaleTo.action(0.25f, 1.1f);
		CCScaleTo scaleDown = CCScaleTo.action(0.25f, 1f);
		CCSequence sequence = CCSequence.actions(scaleUp, scaleDown);
		// The scale is set to 0.8 before the action runs, so the sprite pops from 0.8 up to 1.1
		// and settles at 1.0, over 0.5 seconds in total.
		ccSprite.setScale(0.8f);
		ccSprite.runAction(sequence);
	}
}
