package com.prinotor.game;

/**
 * One JSON token: its type and, for strings, numbers and booleans, its value as a String,
 * Integer, Float or Boolean.
 */
class bb_tokeniser_JSONToken
{
	static final int g_ERROR = -1;
	static final int g_END = 0;
	/**
	 * Types 1 to 6 must keep the order of "{}[]:," used by the tokeniser.
	 */
	static final int g_OPEN_CURLY = 1;
	static final int g_CLOSE_CURLY = 2;
	static final int g_OPEN_SQUARE = 3;
	static final int g_CLOSE_SQUARE = 4;
	static final int g_COLON = 5;
	static final int g_COMMA = 6;
	static final int g_STRING = 7;
	static final int g_INTEGER = 8;
	static final int g_FLOAT = 9;
	static final int g_BOOLEAN = 10;
	static final int g_NULL = 11;
	/**
	 * The tokeniser hands out this one object for every token, so a token is only valid until the
	 * next is read.
	 */
	static bb_tokeniser_JSONToken g_reusableToken;
	/**
	 * An error token until g_new sets it.
	 */
	int f_tokenType = g_ERROR;
	Object f_value = null;
	public bb_tokeniser_JSONToken g_new(int tokenType,Object value){
		f_tokenType = tokenType;
		f_value = value;
		return this;
	}
	public static bb_tokeniser_JSONToken g_CreateToken(int tokenType,Object value){
		if(g_reusableToken == null){
			g_reusableToken = new bb_tokeniser_JSONToken();
		}
		// Copy the type and value out before asking for the next token.
		return g_reusableToken.g_new(tokenType,value);
	}
}
