/*
 * Small helpers the game shares: random numbers in a range, UUID strings, numbers grouped with
 * commas, a share sheet for plain text, and opening a URL in a browser through the director's
 * Activity.
 */
package com.ace.Assist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.cocos2d.nodes.CCDirector;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class U
{
	Random m_random = new Random();
	
	// min..max, both included
	public int GetRandom(int min, int max)
	{
		// nextInt(n) gives 0..n-1, so min 1 and max 6 give 1..6; if max is below min, nextInt
		// throws.
		return min + m_random.nextInt(max - min + 1);
	}
	
	public String GetUUID()
	{
		return UUID.randomUUID().toString();
	}
	
	// type 2: thousands separated by commas, 1234567 -> "1,234,567"
	public String GetNumString(long value, int type)
	{
		return String.format(Locale.US, "%,d", value);
	}
	
	public void Share(Activity activity, String title, String text)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, title));
	}
	
	public void CallWebBrowser(String url)
	{
		CCDirector.sharedDirector().getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
