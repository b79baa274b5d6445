/*
 * AppStartActivity.fn_전면광고보기 calls this at once, because no ad is shown.
 */
package com.ace.ads;

public interface AdsListener
{
	void onClosed();
}
