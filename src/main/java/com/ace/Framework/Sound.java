package com.ace.Framework;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.ace.Assist.AceHelper;

import org.cocos2d.nodes.CCDirector;

/**
 * Effects through one SoundPool (each raw resource loaded once), background music through a
 * MediaPlayer.
 */
public class Sound
{
	static SoundPool		m_pool;
	static SparseIntArray	m_ids = new SparseIntArray();
	static MediaPlayer		m_bgm;
	
	static Context Context()
	{
		return CCDirector.sharedDirector().getActivity();
	}
	
	public static void PlayEffect(int rawId)
	{
		if(!AceHelper.m_bSound) return;
		
		if(m_pool == null)
			m_pool = new SoundPool.Builder().setMaxStreams(8).build();
		
		int id = m_ids.get(rawId);
		if(id == 0)
		{
			id = m_pool.load(Context(), rawId, 1);
			m_ids.put(rawId, id);
		}
		m_pool.play(id, 1, 1, 0, 0, 1);
	}
	
	// Loops rawId in place of the music playing now
	public static void PlayBgm(int rawId)
	{
		if(!AceHelper.m_bBGM) return;
		
		StopBgm();
		m_bgm = MediaPlayer.create(Context(), rawId);
		// null when the media can't be opened: then there is no music
		if(m_bgm == null) return;
		m_bgm.setLooping(true);
		m_bgm.start();
	}
	
	public static void StopBgm()
	{
		if(m_bgm == null) return;
		m_bgm.stop();
		m_bgm.release();
		m_bgm = null;
	}
	
	public static void PauseBgm()
	{
		if(m_bgm != null && m_bgm.isPlaying())
			m_bgm.pause();
	}
	
	public static void ResumeBgm()
	{
		if(m_bgm != null && AceHelper.m_bBGM)
			m_bgm.start();
	}
}
