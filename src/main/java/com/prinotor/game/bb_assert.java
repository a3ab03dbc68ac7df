package com.prinotor.game;

class bb_assert
{
	/**
	 * Never returns: throws an unchecked exception carrying the message.
	 */
	public static int bb_assert_AssertError(String msg){
		throw new IllegalStateException(msg);
	}
	/**
	 * Passes when val equals expected. For example, 3 against 5 throws with "msg 3<5".
	 */
	public static int bb_assert_AssertGreaterThanOrEqualInt(int val,int expected,String msg){
		if(val < expected){
			bb_assert_AssertError(msg + " " + String.valueOf(val) + "<" + String.valueOf(expected));
		}
		return 0;
	}
}
