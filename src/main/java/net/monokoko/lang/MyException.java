/*
 * Unchecked exception carrying a numeric code beside its message, e.g. 14.
 */
package net.monokoko.lang;

/**
 * エラー番号つきの例外
 */
public class MyException extends RuntimeException {

	public final int code;

	public MyException(int code, String message) {
		super(message);
		this.code = code;
	}
}
