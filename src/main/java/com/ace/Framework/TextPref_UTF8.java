/*
 * One insertion-ordered map holds the pairs between calls, so reading and writing must not
 * overlap. Every start and end call clears the map. A commit replaces the file with exactly the
 * keys written since ReadyWrite.
 */
package com.ace.Framework;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.cocos2d.nodes.CCDirector;

/**
 * A UTF-8 text file of "key=value" lines in the app's files folder.
 * Reading: Ready, Read..., EndReady. Writing: ReadyWrite, Write..., CommitWrite (the whole file anew).
 */
public class TextPref_UTF8
{
	File m_file;
	LinkedHashMap<String, String> m_map = new LinkedHashMap<String, String>();
	
	public TextPref_UTF8(String name)
	{
		// The director must already hold the Activity, because the file sits in that Activity's
		// files folder.
		m_file = new File(CCDirector.sharedDirector().getActivity().getFilesDir(), name);
	}
	
	public void Ready()
	{
		m_map.clear();
		// With no file the map stays empty, so every Read call returns its default.
		if(!m_file.exists()) return;
		try
		{
			for(String line : Files.readAllLines(m_file.toPath(), StandardCharsets.UTF_8))
			{
				// The line splits at the first '=', so "name=a=b" gives key "name" and value
				// "a=b". A line with no '=' or with '=' first is skipped, and a repeated key keeps
				// its later value.
				int i = line.indexOf('=');
				if(i > 0) m_map.put(line.substring(0, i), line.substring(i + 1));
			}
		}
		catch(IOException e)
		{
			// A read failure surfaces as an unchecked exception, not as defaults.
			throw new RuntimeException(e);
		}
	}
	
	public String ReadString(String key, String def)
	{
		String s = m_map.get(key);
		return s == null ? def : s;
	}
	
	public int ReadInt(String key, int def)
	{
		String s = m_map.get(key);
		// The default covers only a missing key; a value that is not a number makes parseInt
		// throw.
		return s == null ? def : Integer.parseInt(s);
	}
	
	public long ReadLong(String key, long def)
	{
		String s = m_map.get(key);
		return s == null ? def : Long.parseLong(s);
	}
	
	public boolean ReadBoolean(String key, boolean def)
	{
		String s = m_map.get(key);
		// Only "true", in any case, reads as true; any other stored text reads as false.
		return s == null ? def : Boolean.parseBoolean(s);
	}
	
	public void EndReady()
	{
		m_map.clear();
	}
	
	public void ReadyWrite()
	{
		// Keys that are not written again before CommitWrite are dropped from the file.
		m_map.clear();
	}
	
	public void WriteString(String key, String value)
	{
		m_map.put(key, value);
	}
	
	public void WriteInt(String key, int value)
	{
		m_map.put(key, String.valueOf(value));
	}
	
	public void WriteLong(String key, long value)
	{
		m_map.put(key, String.valueOf(value));
	}
	
	public void WriteBoolean(String key, boolean value)
	{
		m_map.put(key, String.valueOf(value));
	}
	
	public void CommitWrite()
	{
		StringBuilder sb = new StringBuilder();
		for(String key : m_map.keySet())
			sb.append(key).append('=').append(m_map.get(key)).append('\n');
		try
		{
			Files.write(m_file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		m_map.clear();
	}
}
