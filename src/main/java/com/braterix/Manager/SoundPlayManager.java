/*
 * Static entry points that map game events to raw sound resources. Effects play through
 * Sound.PlayEffect, and background music goes through Sound.PlayBgm and Sound.StopBgm. Many events
 * share a resource: eff_game_jokbo covers most scoring events, bgm serves two scenes, and
 * eff_card_move serves two card actions. Several methods have empty bodies, and the usertype,
 * score, go and type parameters are not read by any body here.
 */
package com.braterix.Manager;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Sound;
import com.braterix.gostop_horror2.R;

public final class SoundPlayManager 
{
	public static void SetPopupResID()
	{
		// Only stores the resource ID in AceHelper; nothing plays here.
		AceHelper.m_iPopupSoundResID = R.raw.eff_popup;
	}
	public static void SetButtonResID()
	{
		// As with the popup ID, only the button sound's ID is stored and no sound is played.
		AceHelper.m_iButtonSoundResID = R.raw.eff_button;
	}
	public static void fn_버튼()
	{
		Sound.PlayEffect(R.raw.eff_button);
	}
	public static void fn_팝업()
	{
		Sound.PlayEffect(R.raw.eff_popup);
	}
	public static void fn_배경음_로고()
	{
		// The logo scene uses bgm_intro, while the main and game scenes both use bgm.
		Sound.PlayBgm(R.raw.bgm_intro);
	}
	public static void fn_배경음_메인()
	{
		Sound.PlayBgm(R.raw.bgm);
	}
	public static void fn_배경음_게임()
	{
		// This passes the same track as fn_배경음_메인.
		Sound.PlayBgm(R.raw.bgm);
	}
	public static void fn_배경음_중지()
	{
		Sound.StopBgm();
	}
	public static void fn_패_기본()
	{
		Sound.PlayEffect(R.raw.eff_card_basic);
	}
	public static void fn_패_강함()
	{
		Sound.PlayEffect(R.raw.eff_card_strong);
	}
	public static void fn_패_빈곳()
	{
		Sound.PlayEffect(R.raw.eff_card_empty);
	}
	public static void fn_패_이동()
	{
		Sound.PlayEffect(R.raw.eff_card_move);
	}
	public static void fn_패_돌리기()
	{
		// This reuses eff_card_move, so it sounds the same as fn_패_이동.
		Sound.PlayEffect(R.raw.eff_card_move);
	}
	/**
	 * The body is empty, as are several other event methods below, so calling it plays nothing.
	 */
	public static void fn_패_뒤집기()
	{
		
	}
	public static void fn_피뺏기(int usertype, int pee)
	{
		
	}
	public static void fn_못먹음(int usertype)
	{
		
	}
	public static void fn_바닥보너스패뒤집기(int usertype)
	{
		
	}
	public static void fn_손패보너스패내기(int usertype)
	{
		
	}
	public static void fn_게임시작()
	{
		
	}
	public static void fn_내턴()
	{
		Sound.PlayEffect(R.raw.eff_game_turn);
	}
	public static void fn_뻑(int usertype, int type)
	{
		// type is ignored, so every variant plays the same eff_game_jokbo effect.
		Sound.PlayEffect(R.raw.eff_game_jokbo);
	}
	public static void fn_비상(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_game_bisang);
	}
	public static void fn_총통(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_game_jokbo);
	}
	public static void fn_초단(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_game_jokbo);
	}
	public static void fn_청단(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_game_jokbo);
	}
	public static void fn_홍단(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_game_jokbo);
	}
	public static void fn_따닥(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_game_jokbo);
	}
	public static void fn_고(int usertype, int go)
	{
		// The go count is ignored, so each call plays the same eff_game_go sound whatever the
		// count.
		Sound.PlayEffect(R.raw.eff_game_go);
	}
	public static void fn_고도리(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_game_jokbo);
	}
	/**
	 * score is ignored, so every value plays the same sound.
	 */
	public static void fn_광(int usertype, int score)
	{
		Sound.PlayEffect(R.raw.eff_game_jokbo);
	}
	public static void fn_자뻑(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_game_jokbo);
	}
	public static void fn_쪽(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_game_jokbo);
	}
	public static void fn_나가리(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_game_jokbo);
	}
	public static void fn_밀기()
	{
		
	}
	public static void fn_흔들기(int usertype)
	{
		// This event uses eff_popup_shake instead of the shared eff_game_jokbo effect.
		Sound.PlayEffect(R.raw.eff_popup_shake);
	}
	public static void fn_싹쓸(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_game_jokbo);
	}
	public static void fn_폭탄(int usertype)
	{
		
	}
	public static void fn_스톱(int usertype)
	{
		Sound.PlayEffect(R.raw.eff_game_stop);
	}
	public static void fn_승()
	{
		// fn_승 and fn_패 both play eff_popup_result, so they sound the same.
		Sound.PlayEffect(R.raw.eff_popup_result);
	}
	public static void fn_패()
	{
		Sound.PlayEffect(R.raw.eff_popup_result);
	}
	public static void fn_토스트메시지()
	{
		Sound.PlayEffect(R.raw.eff_popup_toast);
	}
	public static void fn_귀신이벤트()
	{
		Sound.PlayEffect(R.raw.eff_event);
	}
	public static void fn_캐릭터선택(int index)
	{
		// Index n plays eff_character(n+1); for example, index 4 plays eff_character5. Indexes
		// outside 0–11 match no case and play nothing, without an error.
		switch(index)
		{
		case 0: Sound.PlayEffect(R.raw.eff_character1); break;
		case 1: Sound.PlayEffect(R.raw.eff_character2); break;
		case 2: Sound.PlayEffect(R.raw.eff_character3); break;
		case 3: Sound.PlayEffect(R.raw.eff_character4); break;
		case 4: Sound.PlayEffect(R.raw.eff_character5); break;
		case 5: Sound.PlayEffect(R.raw.eff_character6); break;
		case 6: Sound.PlayEffect(R.raw.eff_character7); break;
		case 7: Sound.PlayEffect(R.raw.eff_character8); break;
		case 8: Sound.PlayEffect(R.raw.eff_character9); break;
		case 9: Sound.PlayEffect(R.raw.eff_character10); break;
		case 10: Sound.PlayEffect(R.raw.eff_character11); break;
		case 11: Sound.PlayEffect(R.raw.eff_character12); break;
		}
	}
}
