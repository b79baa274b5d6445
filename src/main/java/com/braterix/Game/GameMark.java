/*
 * Builds an overlay node holding penalty badges (광박, 멍박, 고박, 피박) and a bankruptcy badge for each
 * side, all hidden at first. Update sets their visibility from flags on the two game managers in
 * G, while fn_파산마크체크 shows the bankruptcy badges from G's bankruptcy flags. Init hides every badge
 * again.
 */
package com.braterix.Game;

import com.ace.Assist.U;
import com.ace.Framework.Node_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;

import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.nodes.CCSprite;

public class GameMark extends Node_Base
{
	AppStartActivity	MainActivity;
	G					G;
	U					U;
	
	CCSprite 			m_sprite광박_컴;
	CCSprite 			m_sprite멍박_컴;
	CCSprite 			m_sprite고박_컴;
	CCSprite 			m_sprite피박_컴;
	CCSprite 			m_sprite파산_컴;

	CCSprite 			m_sprite광박_유저;
	CCSprite 			m_sprite멍박_유저;
	CCSprite 			m_sprite고박_유저;
	CCSprite 			m_sprite피박_유저;
	CCSprite 			m_sprite파산_유저;
	
	
	public GameMark()
	{
		MainActivity = S.MainActivity;
		G			= S.G;
		U			= S.U;
		
		m_sprite광박_컴 = MakeSprite("effect/mark_bak1.png");
		m_sprite멍박_컴 = MakeSprite("effect/mark_bak2.png");
		m_sprite고박_컴 = MakeSprite("effect/mark_bak3.png");
		m_sprite피박_컴 = MakeSprite("effect/mark_bak4.png");
		m_sprite파산_컴 = MakeSprite("effect/mark_bankruptcy.png");
		
		m_sprite광박_유저 = MakeSprite("effect/mark_bak1.png");
		m_sprite멍박_유저 = MakeSprite("effect/mark_bak2.png");
		m_sprite고박_유저 = MakeSprite("effect/mark_bak3.png");
		m_sprite피박_유저 = MakeSprite("effect/mark_bak4.png");
		m_sprite파산_유저 = MakeSprite("effect/mark_bankruptcy.png");
		
		// Offsets inside the 480x800 node put the _컴 badges in one band (y 4 to 146) and the _유저
		// badges in another (y 514 to 592).
		setContentSize(480, 800);
		
		AddChild(this,m_sprite광박_컴, 0, 4);
		AddChild(this,m_sprite멍박_컴, 100, 4);
		AddChild(this,m_sprite고박_컴, 292, 98);
		AddChild(this,m_sprite피박_컴, 356, 4);
		AddChildCenter(this,m_sprite파산_컴, 40, 146);
		
		AddChild(this,m_sprite광박_유저, 0, 592);
		AddChild(this,m_sprite멍박_유저, 100, 592);
		AddChild(this,m_sprite고박_유저, 292, 514);
		AddChild(this,m_sprite피박_유저, 356, 592);
		AddChildCenter(this,m_sprite파산_유저, 40, 562);
		
		m_sprite광박_컴.setVisible(false);
		m_sprite멍박_컴.setVisible(false);
		m_sprite고박_컴.setVisible(false);
		m_sprite피박_컴.setVisible(false);
		m_sprite파산_컴.setVisible(false);
		
		m_sprite광박_유저.setVisible(false);
		m_sprite멍박_유저.setVisible(false);
		m_sprite고박_유저.setVisible(false);
		m_sprite피박_유저.setVisible(false);
		m_sprite파산_유저.setVisible(false);

		

	}
	/**
	 * Restores the all-hidden state from construction, because Update may leave the 광박 and 멍박 _유저
	 * badges shown.
	 */
	public void Init()
	{
		m_sprite광박_컴.setVisible(false);
		m_sprite멍박_컴.setVisible(false);
		m_sprite고박_컴.setVisible(false);
		m_sprite피박_컴.setVisible(false);
		m_sprite파산_컴.setVisible(false);
		
		m_sprite광박_유저.setVisible(false);
		m_sprite멍박_유저.setVisible(false);
		m_sprite고박_유저.setVisible(false);
		m_sprite피박_유저.setVisible(false);
		m_sprite파산_유저.setVisible(false);		
	}
	public void Update()
	{
		// The _컴 badges follow m_유저게임매니저's flags, and the _유저 badges below follow m_컴게임매니저's
		// flags.
		if(G.m_유저게임매니저.m_bGwangBak)
			m_sprite광박_컴.setVisible(true);
		else
			m_sprite광박_컴.setVisible(false);
		if(G.m_유저게임매니저.m_bMguri)
			m_sprite멍박_컴.setVisible(true);
		else
			m_sprite멍박_컴.setVisible(false);
		if(G.m_유저게임매니저.m_bGoBak)
			m_sprite고박_컴.setVisible(true);
		else
			m_sprite고박_컴.setVisible(false);
		if(G.m_유저게임매니저.m_bPeeBak)
			m_sprite피박_컴.setVisible(true);
		else
			m_sprite피박_컴.setVisible(false);
		
		
		if(G.m_컴게임매니저.m_bGwangBak)
		{
			// With the flag set, the badge is only turned on when the user's closed hand holds
			// fewer than 8 cards or mini view mode is on. Otherwise its visibility is left as it
			// was. For example, with 8 cards and mini view off, a hidden badge stays hidden.
			if(G.m_카드매니저.m_UserClosedSlot.GetCardCount()<8 || G.m_b유저패미니뷰모드)
				m_sprite광박_유저.setVisible(true);
		}
		else
			m_sprite광박_유저.setVisible(false);
		if(G.m_컴게임매니저.m_bMguri)
		{
			// Same rule as for 광박, but the threshold is fewer than 9 cards.
			if(G.m_카드매니저.m_UserClosedSlot.GetCardCount()<9 || G.m_b유저패미니뷰모드)
				m_sprite멍박_유저.setVisible(true);
		}
		else
			m_sprite멍박_유저.setVisible(false);
		if(G.m_컴게임매니저.m_bGoBak)
			m_sprite고박_유저.setVisible(true);
		else
			m_sprite고박_유저.setVisible(false);
		if(G.m_컴게임매니저.m_bPeeBak)
			m_sprite피박_유저.setVisible(true);
		else
			m_sprite피박_유저.setVisible(false);
	}
	
	public void fn_파산마크초기화()
	{
		m_sprite파산_컴.setVisible(false);
		m_sprite파산_유저.setVisible(false);		
	}
	
	/**
	 * Only turns badges on. Each badge starts at scale 2 and shrinks to 1 over 0.5 seconds.
	 * fn_파산마크초기화 or Init hides them.
	 */
	public void fn_파산마크체크()
	{
		if(G.m_b컴파산)
		{
			m_sprite파산_컴.setScale(2.0f);
			m_sprite파산_컴.setVisible(true);
			m_sprite파산_컴.runAction(CCScaleTo.action(0.5f,1.0f));
		}
		if(G.m_b유저파산)
		{
			m_sprite파산_유저.setScale(2.0f);
			m_sprite파산_유저.setVisible(true);
			m_sprite파산_유저.runAction(CCScaleTo.action(0.5f,1.0f));
		}		
	}
}
