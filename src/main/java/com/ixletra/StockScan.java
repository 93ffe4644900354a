/*
 * Loads each supplier URL in Chrome and marks it in stock, out of stock or URL error. It then
 * closes the browser and writes all rows to a new CSV in the stock folder.
 */
package com.ixletra;

import com.almevan.newDisplayTool.Config;
import com.almevan.newDisplayTool.Item;

import java.io.File;
import java.util.ArrayList;

import org.openqa.selenium.By;

/**
 * 仕入先ページを開いて在庫状況をCSVに書き出す
 */
public class StockScan extends Scaner {
	/**
	 * 商品編集ページのサーバー
	 */
	protected String server = "http://localhost/";
	/**
	 * Built once when the fields are set up, from server's value at that time.
	 */
	protected String url = server + "item";

	/**
	 * Lowercase, since the page text is lowercased before matching.
	 */
	private static final String[] SOLD_OUT_TEXTS = { "sold out", "out of stock", "在庫なし", "売り切れ" };

	/**
	 * start番目からの商品を読み込み、Chromeを終了して在庫CSVに書き込む
	 * @param items
	 * @param start
	 */
	public void readItems(ArrayList<Item> items, int start) {
		csvItems = new ArrayList<ItemStockCsv>();
		for (int i = start; i < items.size(); i++) {
			Item item = items.get(i);
			String buying = item.getBuying();
			String status = "在庫あり";
			if (!isUrl(buying)) {
				status = "URLエラー";
			} else {
				driver.get(buying);
				if (isRedirect(buying) || isSoldOut()) {
					status = "在庫なし";
				}
			}
			csvItems.add(new ItemStockCsv(item.getItemId(), status, buying, url + "/" + item.getItemId()));
		}

		// The browser quits here, so another call needs a new startChrome first.
		driver.quit();
		new File(Config.STOCK_FOLDER).mkdirs();
		writeCsv(csvItems, getCsvPath());
	}

	/**
	 * 売り切れの表示があればtrue
	 * @return
	 */
	private boolean isSoldOut() {
		String text = getText(By.tagName("body")).toLowerCase();
		for (String soldOut : SOLD_OUT_TEXTS) {
			if (text.indexOf(soldOut) != -1) {
				return true;
			}
		}
		return false;
	}
}
