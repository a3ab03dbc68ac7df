package com.prinotor.game;

/**
 * Reads JSON text into items and writes strings for them. Output is always compact.
 */
class bb_jsondata_JSONData
{
	/**
	 * When set, characters above 126 are written as \\uXXXX so the output is plain ASCII.
	 */
	static boolean g_escapeUnicode;
	/**
	 * Not used: no indented output is written.
	 */
	static boolean g_humanReadable;
	static int g_tabCount;
	/**
	 * Reads one JSON value filling the whole text (whitespace aside); any other text gives an item
	 * whose f_dataType is -1.
	 */
	public static bb_jsondata_JSONDataItem g_ReadJSON(String text){
		bb_tokeniser_JSONTokeniser tokeniser = new bb_tokeniser_JSONTokeniser().g_new(text);
		bb_jsondata_JSONDataItem item = g_ReadItem(tokeniser,tokeniser.m_NextToken());
		// An error item is returned as it is. A valid item followed by more tokens, as in "1 2",
		// becomes an error.
		if(item.f_dataType != bb_jsondata_JSONDataItem.g_ERROR && tokeniser.m_NextToken().f_tokenType != bb_tokeniser_JSONToken.g_END){
			return new bb_jsondata_JSONError().g_new();
		}
		return item;
	}
	/**
	 * Builds the value that starts with token, reading further tokens for objects and arrays.
	 */
	public static bb_jsondata_JSONDataItem g_ReadItem(bb_tokeniser_JSONTokeniser tokeniser,bb_tokeniser_JSONToken token){
		// Any other token, such as a colon, comma, closing bracket or the end, gives an error.
		switch(token.f_tokenType){
			case bb_tokeniser_JSONToken.g_OPEN_CURLY:
				return g_ReadObject(tokeniser);
			case bb_tokeniser_JSONToken.g_OPEN_SQUARE:
				return g_ReadArray(tokeniser);
			case bb_tokeniser_JSONToken.g_STRING:
				return new bb_jsondata_JSONString().g_new((String)token.f_value);
			case bb_tokeniser_JSONToken.g_INTEGER:
				// The cast throws ClassCastException unless the token holds a boxed value of the
				// matching type.
				return new bb_jsondata_JSONInteger().g_new(((Integer)token.f_value).intValue());
			case bb_tokeniser_JSONToken.g_FLOAT:
				return new bb_jsondata_JSONFloat().g_new(((Float)token.f_value).floatValue());
			case bb_tokeniser_JSONToken.g_BOOLEAN:
				return new bb_jsondata_JSONBool().g_new(((Boolean)token.f_value).booleanValue());
			case bb_tokeniser_JSONToken.g_NULL:
				return new bb_jsondata_JSONNull().g_new();
		}
		return new bb_jsondata_JSONError().g_new();
	}
	/**
	 * Called after the opening brace.
	 */
	public static bb_jsondata_JSONDataItem g_ReadObject(bb_tokeniser_JSONTokeniser tokeniser){
		bb_jsondata_JSONObject obj = new bb_jsondata_JSONObject().g_new();
		bb_tokeniser_JSONToken token = tokeniser.m_NextToken();
		// {} gives an empty object.
		if(token.f_tokenType == bb_tokeniser_JSONToken.g_CLOSE_CURLY){
			return obj;
		}
		while(true){
			if(token.f_tokenType != bb_tokeniser_JSONToken.g_STRING){
				return new bb_jsondata_JSONError().g_new();
			}
			// Taken before the next read, which reuses the token.
			String key = (String)token.f_value;
			if(tokeniser.m_NextToken().f_tokenType != bb_tokeniser_JSONToken.g_COLON){
				return new bb_jsondata_JSONError().g_new();
			}
			bb_jsondata_JSONDataItem value = g_ReadItem(tokeniser,tokeniser.m_NextToken());
			if(value.f_dataType == bb_jsondata_JSONDataItem.g_ERROR){
				// A nested error is passed up unchanged, so the whole read fails.
				return value;
			}
			// A repeated key replaces the earlier value, since the map sets by key.
			obj.m_AddItem(key,value);
			token = tokeniser.m_NextToken();
			if(token.f_tokenType == bb_tokeniser_JSONToken.g_CLOSE_CURLY){
				return obj;
			}
			if(token.f_tokenType != bb_tokeniser_JSONToken.g_COMMA){
				return new bb_jsondata_JSONError().g_new();
			}
			// A trailing comma, as in {"a":1,}, brings "}" to the string check, which fails.
			token = tokeniser.m_NextToken();
		}
	}
	/**
	 * Called after the opening bracket.
	 */
	public static bb_jsondata_JSONDataItem g_ReadArray(bb_tokeniser_JSONTokeniser tokeniser){
		bb_jsondata_JSONArray array = new bb_jsondata_JSONArray().g_new();
		bb_tokeniser_JSONToken token = tokeniser.m_NextToken();
		if(token.f_tokenType == bb_tokeniser_JSONToken.g_CLOSE_SQUARE){
			return array;
		}
		while(true){
			// The first token is already read and is passed in.
			bb_jsondata_JSONDataItem value = g_ReadItem(tokeniser,token);
			if(value.f_dataType == bb_jsondata_JSONDataItem.g_ERROR){
				return value;
			}
			array.f_values.m_AddLast(value);
			token = tokeniser.m_NextToken();
			if(token.f_tokenType == bb_tokeniser_JSONToken.g_CLOSE_SQUARE){
				return array;
			}
			if(token.f_tokenType != bb_tokeniser_JSONToken.g_COMMA){
				return new bb_jsondata_JSONError().g_new();
			}
			// [1,] fails because "]" is then read as a value, which gives an error.
			token = tokeniser.m_NextToken();
		}
	}
	/**
	 * Quotes and escapes a string: quote, backslash and control characters always, and characters
	 * above 126 when g_escapeUnicode is set.
	 */
	public static String g_EscapeString(String str){
		StringBuilder sb = new StringBuilder("\"");
		for(int i=0;i < str.length();i=i + 1){
			char c = str.charAt(i);
			// Each match's position picks the escape letter at the same position in the second
			// string: a newline (position 4) becomes \n.
			int plain = "\"\\\b\f\n\r\t".indexOf(c);
			if(plain != -1){
				sb.append('\\').append("\"\\bfnrt".charAt(plain));
			}else if(c < 32 || (c > 126 && g_escapeUnicode)){
				sb.append(String.format("\\u%04x",(int)c));
			}else{
				sb.append(c);
			}
		}
		return sb.append("\"").toString();
	}
}
