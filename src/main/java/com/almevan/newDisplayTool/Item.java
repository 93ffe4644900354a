/*
 * Pairs an item ID with its supplier URL and builds such pairs from query rows; it also offers a
 * full-width digit converter.
 */
package com.almevan.newDisplayTool;

import java.util.ArrayList;
import java.util.HashMap;

import net.monokoko.db.QueryResult;

/**
 * 商品IDと仕入先URL
 */
public class Item {

	private String itemId = null;
	private String buying = null;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getBuying() {
		return buying;
	}

	public void setBuying(String buying) {
		this.buying = buying;
	}

	/**
	 * 全角数字を半角にする
	 * @param text
	 * @return
	 */
	public static String toSmallNumber(String text) {
		StringBuilder sb = new StringBuilder(text);
		for (int i = 0; i < sb.length(); i++) {
			char c = sb.charAt(i);
			if ('０' <= c && c <= '９') {
				// The full-width digits are consecutive like the ASCII ones, so '７' minus '０' is 7
				// and becomes '7'; other full-width characters such as 'Ｓ' stay.
				sb.setCharAt(i, (char) (c - '０' + '0'));
			}
		}
		return sb.toString();
	}

	/**
	 * 1行1商品 (item_id, buying)
	 * @param result
	 * @return
	 */
	public static ArrayList<Item> toItems(QueryResult result) {
		ArrayList<Item> items = new ArrayList<Item>();
		for (HashMap<String, String> row : result) {
			Item item = new Item();
			// A row without the column gives null.
			item.setItemId(row.get("item_id"));
			item.setBuying(row.get("buying"));
			items.add(item);
		}
		return items;
	}
}
