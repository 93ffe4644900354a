/*
 * Test entry points for the stock scan inherited from StockScan. main scans a fixed list of test
 * pages in an endless loop, starting Chrome on each pass. scan checks one on-demand URL wrapped in
 * a placeholder item. The protected helpers build item lists from the database, one for a single
 * user and one with a selection per site domain.
 */
package com.ixletra;

import com.almevan.newDisplayTool.Item;

import java.util.ArrayList;

import net.monokoko.db.Dao;
import net.monokoko.db.QueryResult;

public class ScanTest extends StockScan {

	public ScanTest() {
		super();

		// The scan target is the page endpoint under the inherited server base.
		url = server + "page";
		System.out.println("server url:" + url);
	}

	public static void main(String[] args) {
		ScanTest scanTest = new ScanTest();
		// テスト用
		ArrayList<Item> items = UrlList.toItems(UrlList.getTestPages());
		while (true) {
			scanTest.startChrome(false);
			scanTest.readItems(items, 0);
		}
	}

	/**
	 * 単体オンデマンド
	 * @param url
	 */
	public void scan(String url) {
		// スキャン
		ArrayList<Item> items = new ArrayList<Item>();
		// The item ID is a fixed placeholder; only the buying URL matters for this single scan.
		Item item = new Item();
		item.setItemId("test");
		item.setBuying(url);
		items.add(item);
		startChrome(false);
		readItems(items, 0);
	}

	/**
	 * 条件つき
	 * @param userId
	 * @return
	 */
	protected ArrayList<Item> getUserItems(String userId) {
		QueryResult result = Dao.selectItemRange(userId, 0, 7);

		return Item.toItems(result);
	}

	/**
	 * 各ドメインごと条件つき
	 * @param limit
	 * @return
	 */
	protected ArrayList<Item> getEachSiteItems(int limit) {
		UrlList urlList = new UrlList();
		QueryResult result = Dao.selectItemLimit(limit);
		ArrayList<Item> items = Item.toItems(result);

		return urlList.selectItemEachDomain(items);

	}
}
