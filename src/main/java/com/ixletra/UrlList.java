/*
 * Builds the item lists a scan runs over: URLs from testPages.txt as items with ID "test", or one
 * item per supplier domain.
 */
package com.ixletra;

import com.almevan.newDisplayTool.Config;
import com.almevan.newDisplayTool.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import old.display.FileCharDetecter;
import old.display.MonoFile;

/**
 * スキャンするURLの一覧
 */
public class UrlList {

	/**
	 * 在庫フォルダのtestPages.txtのURL (1行1URL、空行は飛ばす)
	 * @return
	 */
	public static ArrayList<String> getTestPages() {
		String path = Config.STOCK_FOLDER + File.separator + "testPages.txt";
		ArrayList<String> urls = new ArrayList<String>();
		// Splits on any line break; an unreadable file reads as "", which leaves the list empty.
		for (String line : MonoFile.readFile(path, FileCharDetecter.encodeIs(path)).split("\\R")) {
			if (line.trim().length() != 0) {
				urls.add(line.trim());
			}
		}
		return urls;
	}

	/**
	 * URLごとに商品ID"test"の商品にする
	 * @param urls
	 * @return
	 */
	public static ArrayList<Item> toItems(ArrayList<String> urls) {
		ArrayList<Item> items = new ArrayList<Item>();
		for (String url : urls) {
			Item item = new Item();
			item.setItemId("test");
			item.setBuying(url);
			items.add(item);
		}
		return items;
	}

	/**
	 * ドメインごとに最初の商品だけを選ぶ
	 * @param items
	 * @return
	 */
	public ArrayList<Item> selectItemEachDomain(ArrayList<Item> items) {
		ArrayList<Item> selected = new ArrayList<Item>();
		HashSet<String> domains = new HashSet<String>();
		for (Item item : items) {
			String domain = item.getBuying().replaceFirst("^[a-zA-Z]+://([^/?#]*).*$", "$1");
			// add is false for a host already seen, so the first item of each host in list order
			// wins.
			if (domains.add(domain)) {
				selected.add(item);
			}
		}
		return selected;
	}
}
