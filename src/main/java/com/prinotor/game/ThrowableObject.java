/*
 * Runtime exception whose message is always "Uncaught Throwable Object".
 */
package com.prinotor.game;

class ThrowableObject extends RuntimeException{
	ThrowableObject(){
		super( "Uncaught Throwable Object" );
	}
}
