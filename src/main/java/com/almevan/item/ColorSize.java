/*
 * Collects the color and size choices for an item and the template text around them. Header,
 * footer and brand color texts are read from files under Config.TEMPLATE_FOLDER using the encoding
 * FileCharDetecter detects. setColor splits input into one entry per line. setSize cleans each
 * line and throws MyException when the first line is not a recognized size form. The static
 * converters rewrite full-width characters and punctuation into the forms these methods compare
 * against.
 */
package com.almevan.item;

import com.almevan.newDisplayTool.Config;
import com.almevan.newDisplayTool.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import net.monokoko.lang.MyException;

import old.display.FileCharDetecter;
import old.display.MonoFile;

public class ColorSize {

	private String colorDescription = null;
	private String colorHeader = null;
	private String colorFooter = null;
	private String colorBrand = null;
	/**
	 * Defaults to true; setCheck turns it false only when the trimmed value is exactly "任意".
	 */
	private boolean contact = true;
	private int sizePattern = 1;
	private ArrayList<String> colorList = new ArrayList<String>();
	private String sizeUnit = null;
	private ArrayList<String> sizeList = new ArrayList<String>();

	public String getColorDesc() {
		return colorDescription;
	}

	public void setColorDesc(String colorDesc) {
		this.colorDescription = colorDesc;
	}

	public boolean isCheck() {
		return contact;
	}

	public void setCheck(String contact) {
		if (contact != null) {
			contact = contact.trim();
			if (contact.equals("任意")) {
				this.contact = false;
				return;
			}
		}
		this.contact = true;
	}

	public String getColorHeader() {
		return colorHeader;
	}

	public void readColorHeader() {
		String path = Config.TEMPLATE_FOLDER + File.separator + "ColorHeader.txt";
		this.colorHeader = MonoFile.readFile(path, FileCharDetecter.encodeIs(path));
	}

	public String replace(String text) {
		text = text.replace("\t", "");
		return text;
	}

	public String getColorFooter() {
		return colorFooter;
	}

	public void readColorFooter() {
		String path = Config.TEMPLATE_FOLDER + File.separator + "ColorFooter.txt";
		this.colorFooter = MonoFile.readFile(path, FileCharDetecter.encodeIs(path));
	}

	/**
	 * The path is TEMPLATE_FOLDER/brand/big/ followed by brand and middle joined into one name.
	 * For example, brand "B", big "X" and middle "Y" give .../B/X/BY.txt.
	 */
	public void readColorBrand(String brand, String big, String middle, String small) {
		File f = new File(
				Config.TEMPLATE_FOLDER + File.separator + brand + File.separator + big + File.separator + brand
						+ middle + ".txt");
		this.colorBrand = MonoFile.readFile(f.getAbsolutePath(), FileCharDetecter.encodeIs(f.getAbsolutePath()));
	}

	public String getColorBrand() {
		return colorBrand;
	}

	/**
	 * Null or blank input leaves the list empty. Otherwise a new list with one untrimmed entry per line
	 * replaces the old one, so references from an earlier getColorList no longer see changes.
	 */
	public void setColor(String colorLine) {

		this.colorList.clear();
		if (colorLine == null || colorLine.trim().equals("")) {
			return;
		}
		colorLine = colorLine.trim();

		this.colorList = new ArrayList<String>(Arrays.asList(colorLine.split("\n")));

	}

	/**
	 * Each line goes through Item.toSmallNumber and TextFilter.removeErrorText and is then
	 * trimmed. The list is filled before validation, so getSizeList still returns rejected input
	 * after the exception.
	 */
	public void setSize(String sizeLine) {

		sizeLine = Item.toSmallNumber(sizeLine);

		this.sizeList.clear();
		// A list returned by an earlier getSizeList call is emptied by clear and does not receive
		// the new entries.
		this.sizeList = new ArrayList<String>();
		for (String line : sizeLine.split("\n")) {
			line = TextFilter.removeErrorText(line);
			sizeList.add(line.trim());
		}

		// split always returns at least one element ("" gives [""]), so get(0) cannot fail here. A
		// first line containing "size" in any case is accepted.
		if (-1 < this.sizeList.get(0).toLowerCase().indexOf("size")) {
			return;
		}

		// These checks compare the whole converted text, not the first line, so any multi-line
		// input fails the equals tests.
		if (sizeLine.equals("日本")//
				|| sizeLine.equals("アメリカ")//
				|| sizeLine.equals("ヨーロッパ")//
				|| sizeLine.equals("イタリア")//
				|| sizeLine.equals("フランス")//
				|| sizeLine.equals("イギリス")//
				|| sizeLine.indexOf("その他ヨーロッパ") != -1) {
			return;
		}

		String t = this.sizeList.get(0);

		if (t.equals("指定なし")//
				|| t.equals("cm")//
				|| t.equals("inch")//
				|| t.equals("号")//
		) {
			// 手入力ではないので何もしない。
			return;
		}
		// The message includes the rejected first line. The exception uses code 14.
		throw new MyException(14,
				String.format("%sの入力中にエラーが発生しました。入力内容に誤りがないかご確認ください。\n「%s」\n参考ページ：%s",
						"サイズ", this.sizeList.get(0), "https://goo.gl/cOlM0H"));

	}

	/**
	 * @return the sizePattern
	 */
	public int getSizePattern() {
		return sizePattern;
	}

	/**
	 * @return the colorList
	 */
	public ArrayList<String> getColorList() {
		return colorList;
	}

	/**
	 * @return the sizeUnit
	 */
	public String getSizeUnit() {
		return this.sizeUnit;
	}

	/**
	 * @return the sizeList
	 */
	public ArrayList<String> getSizeList() {

		return this.sizeList;
	}

	/**
	 * For example, "赤、青" becomes "赤,青". Underscores become full-width, and the phrase "色指定なし" is
	 * deleted.
	 */
	public static String colorConverter(String text) {
		String t = text.trim();
		t = t.replace("　", " ");
		t = t.replace("\r\n", "\n");
		t = t.replace("色指定なし", "");
		t = t.replace("、", ",");
		t = t.replace("，", ",");
		t = t.replace("_", "＿");
		return t;
	}

	/**
	 * Order matters. "：" becomes ":" before ": " becomes ",", and each suffix pass is followed by
	 * a collapse of the doubled form. For example, ":XS" becomes ":XS以下", while ":XS以下" first
	 * becomes ":XS以下以下" and then collapses back. "なし" is handled the same way through "指定指定なし".
	 */
	public static String sizeConverter(String text) {
		String t = text.trim();
		t = t.replace("\r\n", "\n");
		t = t.replace("その他ヨーロッパ", "ヨーロッパ");
		t = t.replace("Ｘ", "X");
		t = t.replace("Ｓ", "S");
		t = t.replace("Ｍ", "M");
		t = t.replace("Ｌ", "L");
		t = t.replace("、", ",");
		t = t.replace("，", ",");
		t = t.replace("　", " ");
		t = t.replace("  ", " ");
		t = t.replace("：", ":");
		t = t.replace(": ", ",");
		t = t.replace(":XS", ":XS以下");
		t = t.replace(":XL", ":XL以上");
		t = t.replace(":50", ":50以下");
		t = t.replace(":160", ":160以上");
		t = t.replace(":XS以下以下", ":XS以下");
		t = t.replace(":XL以上以上", ":XL以上");
		t = t.replace(":50以下以下", ":50以下");
		t = t.replace(":160以上以上", ":160以上");
		t = t.replace("なし", "指定なし");
		t = t.replace("指定指定なし", "指定なし");
		int oneSize = t.indexOf("ONE SIZE");
		int freeSize = t.indexOf("FREE SIZE");
		// The two phrases start with different letters, so their positions are equal only when
		// both are absent. The note therefore prints whenever either phrase appears.
		if (oneSize != freeSize) {
			System.out.println("ONE SIZE or FREE SIZE");
		}

		return t;
	}

	/**
	 * Drops the last space-separated word and repeats while a space follows the last colon. For
	 * example, "a:b c" becomes "a:b", and "a:b c:d e" becomes "a:b c:d".
	 */
	private static String removeToManyCoron(String text) {
		int coron = text.lastIndexOf(":");
		if (coron == -1) {
			return text;
		}

		int space = text.lastIndexOf(" ");

		if (coron < space) {
			text = text.substring(0, space);
			text = removeToManyCoron(text);
		}

		return text;

	}
}
