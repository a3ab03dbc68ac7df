/*
 * Turns JSON text into tokens on demand. Each m_NextToken call skips whitespace, picks the token
 * kind from one character and moves f_index past it, with m_ReadString and m_ReadNumber consuming
 * the longer forms. Every result is the shared object from bb_tokeniser_JSONToken.g_CreateToken,
 * so callers must read it before asking for the next. Once the text is used up, each further call
 * returns an END token.
 */
package com.prinotor.game;

/**
 * Splits JSON text into tokens; anything outside the JSON grammar gives an error token.
 */
class bb_tokeniser_JSONTokeniser
{
	/**
	 * f_text is the source and f_index the next unread character; only this class's methods move
	 * it forward.
	 */
	String f_text = "";
	int f_index = 0;
	public bb_tokeniser_JSONTokeniser g_new(String text){
		f_text = text;
		f_index = 0;
		return this;
	}
	public bb_tokeniser_JSONToken m_NextToken(){
		// Only these four whitespace characters are skipped; any other character goes on to the
		// token checks below.
		while(f_index < f_text.length() && " \t\n\r".indexOf(f_text.charAt(f_index)) != -1){
			f_index += 1;
		}
		if(f_index >= f_text.length()){
			return bb_tokeniser_JSONToken.g_CreateToken(bb_tokeniser_JSONToken.g_END,null);
		}
		char c = f_text.charAt(f_index);
		int single = "{}[]:,".indexOf(c);
		if(single != -1){
			f_index += 1;
			// The six single characters map to token types 1 to 6 in this order.
			return bb_tokeniser_JSONToken.g_CreateToken(single + 1,null);
		}
		if(c == '"'){
			return m_ReadString();
		}
		if(c == '-' || (c >= '0' && c <= '9')){
			return m_ReadNumber();
		}
		// Matched by prefix only, so "trueX" gives a true token and leaves "X" for the next call.
		if(f_text.startsWith("true",f_index)){
			f_index += 4;
			return bb_tokeniser_JSONToken.g_CreateToken(bb_tokeniser_JSONToken.g_BOOLEAN,Boolean.TRUE);
		}
		if(f_text.startsWith("false",f_index)){
			f_index += 5;
			return bb_tokeniser_JSONToken.g_CreateToken(bb_tokeniser_JSONToken.g_BOOLEAN,Boolean.FALSE);
		}
		if(f_text.startsWith("null",f_index)){
			f_index += 4;
			return bb_tokeniser_JSONToken.g_CreateToken(bb_tokeniser_JSONToken.g_NULL,null);
		}
		// f_index does not move here, so calling again at the same place gives the same error.
		return m_Error();
	}
	public bb_tokeniser_JSONToken m_Error(){
		return bb_tokeniser_JSONToken.g_CreateToken(bb_tokeniser_JSONToken.g_ERROR,null);
	}
	public boolean m_AtDigit(){
		return f_index < f_text.length() && f_text.charAt(f_index) >= '0' && f_text.charAt(f_index) <= '9';
	}
	public void m_SkipDigits(){
		while(m_AtDigit()){
			f_index += 1;
		}
	}
	/**
	 * An integer that does not fit an int is read as a float.
	 */
	public bb_tokeniser_JSONToken m_ReadNumber(){
		int start = f_index;
		boolean isFloat = false;
		if(f_text.charAt(f_index) == '-'){
			f_index += 1;
		}
		if(!m_AtDigit()){
			return m_Error();
		}
		// A leading zero ends the integer part, so "012" reads as 0 and leaves "12" for the next
		// token.
		if(f_text.charAt(f_index) == '0'){
			f_index += 1;
		}else{
			m_SkipDigits();
		}
		if(f_index < f_text.length() && f_text.charAt(f_index) == '.'){
			f_index += 1;
			if(!m_AtDigit()){
				return m_Error();
			}
			m_SkipDigits();
			isFloat = true;
		}
		if(f_index < f_text.length() && (f_text.charAt(f_index) == 'e' || f_text.charAt(f_index) == 'E')){
			f_index += 1;
			if(f_index < f_text.length() && (f_text.charAt(f_index) == '+' || f_text.charAt(f_index) == '-')){
				f_index += 1;
			}
			if(!m_AtDigit()){
				return m_Error();
			}
			m_SkipDigits();
			isFloat = true;
		}
		// start is before any minus sign, so the parsed text keeps it.
		String number = f_text.substring(start,f_index);
		// "-12" has no fraction or exponent and becomes Integer -12; "3000000000" makes
		// Integer.valueOf throw and falls through to a Float.
		if(!isFloat){
			try{
				return bb_tokeniser_JSONToken.g_CreateToken(bb_tokeniser_JSONToken.g_INTEGER,Integer.valueOf(number));
			}catch(NumberFormatException e){
				// Too large for an int.
			}
		}
		return bb_tokeniser_JSONToken.g_CreateToken(bb_tokeniser_JSONToken.g_FLOAT,Float.valueOf(number));
	}
	/**
	 * Reads from the opening quote to the closing one, decoding the JSON escapes.
	 */
	public bb_tokeniser_JSONToken m_ReadString(){
		StringBuilder sb = new StringBuilder();
		// Steps over the opening quote; from here f_index always points at the next unread
		// character.
		f_index += 1;
		while(f_index < f_text.length()){
			char c = f_text.charAt(f_index);
			f_index += 1;
			if(c == '"'){
				return bb_tokeniser_JSONToken.g_CreateToken(bb_tokeniser_JSONToken.g_STRING,sb.toString());
			}
			if(c != '\\'){
				sb.append(c);
				continue;
			}
			if(f_index >= f_text.length()){
				// A backslash as the very last character leaves the loop and ends as an
				// unterminated string.
				break;
			}
			c = f_text.charAt(f_index);
			f_index += 1;
			// The two strings line up by position, so each escape letter maps to the character at
			// the same index, for example 'n' at 5 to a newline.
			int plain = "\"\\/bfnrt".indexOf(c);
			if(plain != -1){
				sb.append("\"\\/\b\f\n\r\t".charAt(plain));
			}else if(c == 'u' && f_index + 4 <= f_text.length()){
				int code = 0;
				for(int i=0;i < 4;i=i + 1){
					// Four hex digits of either case build one UTF-16 unit, so digits 0041 give
					// code 65, 'A'; one non-hex digit fails the whole string.
					int digit = Character.digit(f_text.charAt(f_index + i),16);
					if(digit < 0){
						return m_Error();
					}
					code = code * 16 + digit;
				}
				f_index += 4;
				sb.append((char)code);
			}else{
				return m_Error();
			}
		}
		// No closing quote.
		return m_Error();
	}
}
