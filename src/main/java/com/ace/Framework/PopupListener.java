/*
 * Popup_Base.onClose calls this after removal, with the button that closed the popup.
 */
package com.ace.Framework;

public interface PopupListener
{
	void onComplete(Popup_Base popup, int iButton);
}
