/*
 * Declares the input hook that bb_popup_Popup implements, returning true when it acted on the
 * input.
 */
package com.prinotor.game;

interface bb_scene_IUserInputReceiver {
	public boolean m_receiveInput();
}
