/*
 * Receives which button index of a popup the user pressed.
 */
package com.prinotor.game;

interface bb_popup_IDialogCallback{
	public void m_onButtonPressed(bb_popup_Popup t_pressedDialog,int t_buttonIndex);
}
