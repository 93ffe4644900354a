/*
 * Serves as a browser-based scanner base with shared helpers. It builds a minute-stamped CSV path
 * in the stock folder and detects redirects by comparing the loaded URL with the requested one. It
 * also exports CSV through CsvFileDao and runs small string checks for URLs and prices. csvItems
 * is a result list exposed by getCsvItems; nothing in this class adds to it.
 */
package com.ixletra;

import com.almevan.newDisplayTool.Config;

import java.io.File;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.monokoko.selenium.Browser;

public class Scaner extends Browser {
	protected ArrayList<ItemStockCsv> csvItems = new ArrayList<ItemStockCsv>();

	public Scaner() {
		super();

	}

	public ArrayList<ItemStockCsv> getCsvItems() {
		return csvItems;
	}

	/**
	 * Csvフォルダ内の日時付きファイルパスを返す
	 * @return
	 */
	public String getCsvPath() {
		LocalDateTime localDateTime = LocalDateTime.now();
		// The name carries only day of month, hour and minute, unpadded: day 5 at 14:07 gives
		// stock-5d-14h-7m.csv. Runs in the same minute, or a month later at the same time, produce
		// the same name, and write truncates the old file.
		String fileName = String.format("stock-%s.csv", localDateTime.getDayOfMonth() + "d-" + localDateTime.getHour() +"h-" + localDateTime.getMinute() + "m");
		return Config.STOCK_FOLDER + File.separator + fileName;
	}

	/**
	 * リダイレクト先に飛ばされるとtrue
	 * @param targetUrl
	 * @return
	 */
	public boolean isRedirect(String targetUrl) {
		String currentUrl = driver.getCurrentUrl();
		// 同じURLならリダイレクトされていない
		if (targetUrl.equals(currentUrl)) {
			return false;
		}

		final String REDIRECT_URL_PATTERN = "([\\d]{4,})";
		// Two URLs whose first run of four or more digits is equal count as the same item. For
		// example, /prd/13150474 and /prd/13150474?clr=red both yield 13150474, so a changed query
		// string or slug is not reported as a redirect.
		if (isMatchUrlPattern(targetUrl, currentUrl, REDIRECT_URL_PATTERN)) {
			return false;
		}

		System.err.println("redirected to " + currentUrl);
		return true;
	}

	/**
	 * URL比較
	 * @param url1
	 * @param url2
	 * @param regex
	 * @return
	 */
	public boolean isMatchUrlPattern (String url1, String url2, String regex) {
		Pattern pattern = Pattern.compile(regex);
		Matcher targetMatcher = pattern.matcher(url1);
		Matcher currentMatcher = pattern.matcher(url2);

		// Only the first match in each URL is compared; if either URL has no match, the result is
		// false.
		if (targetMatcher.find() && currentMatcher.find()) {

			if (targetMatcher.group(0).equals(currentMatcher.group(0))) {
				System.out.println("currentMatcher:" + currentMatcher.group(0));
				System.out.println("targetMatcher:" + targetMatcher.group(0));

				return true;
			}
		}
		return false;
	}

	/**
	 * CSV書き込み
	 * @param items
	 * @param csvPath
	 */
	public void writeCsv(ArrayList<ItemStockCsv> items, String csvPath) {
		CsvFileDao csvFileDao = new CsvFileDao();
		csvFileDao.write(csvPath, items);
	}

	/**
	 * httpで始まる文字列の場合のみtrue
	 * @param url
	 * @return
	 */
	public boolean isUrl(String url) {
		if (url == null || url.length() == 0) {
			return false;
		}
		// This is a prefix test: https also passes, while text with a leading space before http
		// does not.
		if (url.indexOf("http") == 0) {
			return true;
		}
		return false;
	}

	/**
	 * 数字と小数点のみを取り出す
	 * @param text
	 * @return
	 */
	public static String toPrice(String text){
		// Keeps every digit and dot, so £1,234.50 becomes 1234.50; the result may be empty or
		// contain several dots.
		text = text.replaceAll("[^\\d.]", "");
		return text;
	}

}
