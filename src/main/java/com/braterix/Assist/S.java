package com.braterix.Assist;

import com.ace.Assist.U;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Manager.SceneManager;

/**
 * Shortcuts to the app's single objects. AppStartActivity sets them before the first scene is
 * built, as scenes and popups read them in their field initialisers.
 */
public class S
{
	public static AppStartActivity	MainActivity;
	public static G					G;
	public static U					U;
	public static SceneManager		SceneManager;
}
