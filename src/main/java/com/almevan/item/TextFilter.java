/*
 * Drops every code point that MS932 cannot encode and keeps the rest in order.
 */
package com.almevan.item;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public class TextFilter {

	/**
	 * Shift_JIS(MS932)で表せない文字を取り除く
	 * @param text
	 * @return
	 */
	public static String removeErrorText(String text) {
		CharsetEncoder encoder = Charset.forName("MS932").newEncoder();
		StringBuilder sb = new StringBuilder();
		// Code points keep surrogate pairs whole, so "😀M" yields "M".
		text.codePoints().mapToObj(Character::toString).filter(encoder::canEncode).forEach(sb::append);
		return sb.toString();
	}
}
