/*
 * Counts the bytes of text in MS932, e.g. full-width 'Ａ' counts two and 'A' one.
 */
package com.almevan.newDisplayTool;

import java.nio.charset.Charset;

public class SalePage2018 {

	/**
	 * Shift_JIS(MS932)でのバイト数
	 * @param text
	 * @return
	 */
	public static int getSize(String text) {
		return text.getBytes(Charset.forName("MS932")).length;
	}
}
