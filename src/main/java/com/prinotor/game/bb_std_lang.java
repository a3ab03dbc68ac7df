package com.prinotor.game;

import java.lang.reflect.Array;

/**
 * Monkey language helpers: arrays, strings of char codes, slicing and splitting.
 */
class bb_std_lang
{
	/**
	 * Degrees times this give radians: 180 gives pi.
	 */
	static final float D2R = (float)(Math.PI / 180.0);
	/**
	 * Works for any array, including primitive ones; null counts as empty.
	 */
	public static int arrayLength(Object arr){
		return arr == null ? 0 : Array.getLength(arr);
	}
	/**
	 * Each int is cut to a 16-bit char, so values above 0xFFFF do not survive.
	 */
	public static String fromChars(int[] chars){
		StringBuilder sb = new StringBuilder(chars.length);
		for(int i=0;i < chars.length;i=i + 1){
			sb.append((char)chars[i]);
		}
		return sb.toString();
	}
	/**
	 * One int per UTF-16 unit, not per code point.
	 */
	public static int[] toChars(String str){
		int[] chars = new int[str.length()];
		for(int i=0;i < chars.length;i=i + 1){
			chars[i] = str.charAt(i);
		}
		return chars;
	}
	public static int print(String str){
		System.out.println(str);
		return 0;
	}
	/**
	 * Replaces every occurrence; an empty search text leaves the string as it is.
	 */
	public static String replace(String str,String find,String rep){
		if(find.length() == 0){
			return str;
		}
		return str.replace(find, rep);
	}
	/**
	 * A new array of the same component type, truncated or padded with default values.
	 */
	public static Object resizeArray(Object arr,int length){
		// arr must be a non-null array; a negative length throws.
		Object result = Array.newInstance(arr.getClass().getComponentType(), length);
		System.arraycopy(arr, 0, result, 0, Math.min(Array.getLength(arr), length));
		return result;
	}
	/**
	 * Negative indices count from the end; both are clamped to the string, and an empty range
	 * gives "".
	 */
	public static String slice(String str,int from,int term){
		int length = str.length();
		if(from < 0){
			// slice("hello", -3, 5) gives "llo"; slice("hello", 4, 2) gives "".
			from = Math.max(from + length, 0);
		}else if(from > length){
			from = length;
		}
		if(term < 0){
			term = Math.max(term + length, 0);
		}else if(term > length){
			term = length;
		}
		if(from >= term){
			return "";
		}
		return str.substring(from, term);
	}
	/**
	 * Splits on the plain separator text and keeps empty parts, so "" gives one empty part. An
	 * empty separator gives the whole string as one part.
	 */
	public static String[] split(String str,String sep){
		if(sep.length() == 0){
			return new String[]{str};
		}
		int count = 1;
		// Matches do not overlap: splitting "aaa" on "aa" counts two parts, "" and "a".
		for(int i=str.indexOf(sep);i != -1;i=str.indexOf(sep, i + sep.length())){
			count += 1;
		}
		String[] parts = new String[count];
		int start = 0;
		for(int n=0;n < count - 1;n=n + 1){
			// The same searches as the counting pass, so each one finds a separator.
			int end = str.indexOf(sep, start);
			parts[n] = str.substring(start, end);
			start = end + sep.length();
		}
		parts[count - 1] = str.substring(start);
		return parts;
	}
	public static String[] stringArray(int length){
		// Every slot starts as "" rather than null.
		String[] arr = new String[length];
		for(int i=0;i < length;i=i + 1){
			arr[i] = "";
		}
		return arr;
	}
}
