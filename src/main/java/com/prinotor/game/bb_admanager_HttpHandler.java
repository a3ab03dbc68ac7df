/*
 * On success, passes the HTTP reply body to the owning ad manager for parsing; on error, prints
 * the body and ignores the status code.
 */
package com.prinotor.game;

class bb_admanager_HttpHandler extends HttpProvider{
	bb_admanager_AdManager f_adManager;
	public bb_admanager_HttpHandler g_new( bb_admanager_AdManager t_adManager ){
		this.f_adManager=t_adManager;
		return this;
	}
	public bb_admanager_HttpHandler g_new2(){
		return this;
	}
	public void onError( int t_status,String t_data ){
		bb_std_lang.print(t_data);
	}
	public void onSuccess( int t_status,String t_data ){
		this.f_adManager.m_parseData(t_data);
	}
}
