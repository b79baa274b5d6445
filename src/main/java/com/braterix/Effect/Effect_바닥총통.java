package com.braterix.Effect;

import com.ace.Framework.Listener;

// 바닥총통: 총통 이펙트와 같고 (바닥의 G.m_i총통카드번호 월 네 장, fn_총통), 제목만 다르다
public class Effect_바닥총통 extends Effect_총통
{
	public Effect_바닥총통(int iUser, Listener listener)
	{
		super(iUser, listener);
		
		m_label타이틀.setString("바닥 총통입니다..");
	}
}
