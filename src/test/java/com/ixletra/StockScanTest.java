/*
 * Scans with a real Chrome against the shop pages under SHOP, and with MariaDB. It covers URLs
 * from testPages.txt, a URL pasted into the scan window, and item rows selected per user or per
 * site. Each scan's CSV is read back from the stock folder.
 */
package com.ixletra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.almevan.newDisplayTool.Config;
import com.almevan.newDisplayTool.Item;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JTextField;

import old.display.Utility;

import org.junit.jupiter.api.Test;

/**
 * Chrome (site stand-in) と MariaDB を使う在庫スキャン
 */
class StockScanTest {
	private static final String SHOP = "https://shop-a.example/shop/";
	private static final String HEADER = "商品ID,在庫状況,仕入先URL,商品編集URL";

	/** 在庫フォルダのCSVを消す */
	private static void clearCsv() throws Exception {
		Files.createDirectories(Paths.get(Config.STOCK_FOLDER));
		// The folder is created above because listFiles gives null for a missing folder.
		for (File csv : new File(Config.STOCK_FOLDER).listFiles((dir, name) -> name.endsWith(".csv"))) {
			csv.delete();
		}
	}

	/** 在庫フォルダのCSVの行 (CSVは1つだけのはず) */
	private static List<String> csvLines() throws Exception {
		File[] files = new File(Config.STOCK_FOLDER).listFiles((dir, name) -> name.endsWith(".csv"));
		assertEquals(1, files.length);
		return Files.readAllLines(files[0].toPath());
	}

	@Test
	void passOverTheTestPages() throws Exception {
		clearCsv();
		// The blank line is skipped by getTestPages, and "not a url" is marked URLエラー without
		// being opened.
		Files.writeString(Paths.get(Config.STOCK_FOLDER, "testPages.txt"),
				SHOP + "in-stock.html\n\n" + SHOP + "sold-out.html\n" + SHOP + "gone-1001.html\nnot a url\n");

		ScanTest scanTest = new ScanTest();
		scanTest.startChrome(false);
		scanTest.readItems(UrlList.toItems(UrlList.getTestPages()), 0);

		// Every row has ID "test" and an edit URL ending in page/test, so ScanTest's edit URL
		// differs from StockScan's item path. gone-1001.html must also come out 在庫なし.
		assertEquals(List.of(HEADER,
				"\"test\",\"在庫あり\",\"" + SHOP + "in-stock.html\",\"http://localhost/page/test\"",
				"\"test\",\"在庫なし\",\"" + SHOP + "sold-out.html\",\"http://localhost/page/test\"",
				"\"test\",\"在庫なし\",\"" + SHOP + "gone-1001.html\",\"http://localhost/page/test\"",
				"\"test\",\"URLエラー\",\"not a url\",\"http://localhost/page/test\""), csvLines());
	}

	@Test
	void windowStartScansThePastedUrl() throws Exception {
		Files.createDirectories(Paths.get(Utility.HOME_PATH()));
		ScanTestWindow window = new ScanTestWindow();
		// Assumes the first content pane component is a panel holding the URL field and the paste
		// and start buttons, in that order.
		Container panel = (Container) window.getContentPane().getComponent(0);
		JTextField field = null;
		List<JButton> buttons = new ArrayList<JButton>();
		for (Component component : panel.getComponents()) {
			if (component instanceof JTextField) {
				field = (JTextField) component;
			} else if (component instanceof JButton) {
				buttons.add((JButton) component);
			}
		}
		JButton paste = buttons.get(0);
		JButton start = buttons.get(1);

		// 空欄では何もしない
		clearCsv();
		start.doClick();
		assertEquals(0, new File(Config.STOCK_FOLDER).list((dir, name) -> name.endsWith(".csv")).length);

		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(SHOP + "sold-out.html"), null);
		// Paste copies the clipboard text into the field.
		paste.doClick();
		assertEquals(SHOP + "sold-out.html", field.getText());
		start.doClick();
		assertEquals(List.of(HEADER, "\"test\",\"在庫なし\",\"" + SHOP + "sold-out.html\",\"http://localhost/page/test\""),
				csvLines());
		window.dispose();
	}

	@Test
	void databaseSelections() throws Exception {
		// Connects with the same defaults Dao uses, so Dao's properties must be unset or match.
		try (Connection connection = DriverManager.getConnection("jdbc:mariadb://localhost:3306/buyma", "buyma", "buyma");
				PreparedStatement delete = connection.prepareStatement("DELETE FROM item WHERE item_id LIKE 't-%'");
				PreparedStatement insert = connection.prepareStatement("INSERT INTO item (item_id, user_id, buying) VALUES (?, ?, ?)")) {
			// Test rows all have IDs starting "t-" and are removed before and after, so reruns
			// start clean.
			delete.executeUpdate();
			String[] domains = { "a", "a", "b", "a", "c", "b", "c", "d", "e" };
			for (int i = 0; i < domains.length; i++) {
				insert.setString(1, "t-" + i);
				// Only t-1 belongs to user2, so it is absent from user1's list.
				insert.setString(2, i == 1 ? "user2" : "user1");
				insert.setString(3, "https://" + domains[i] + ".example/item/" + i);
				insert.executeUpdate();
			}
			ScanTest scanTest = new ScanTest();
			assertEquals(List.of("t-0", "t-2", "t-3", "t-4", "t-5", "t-6", "t-7"), ids(scanTest.getUserItems("user1")));
			// The first six IDs, t-0 to t-5, have domains a, a, b, a, c, b; the first of each
			// domain gives t-0, t-2 and t-4.
			assertEquals(List.of("t-0", "t-2", "t-4"), ids(scanTest.getEachSiteItems(6)));
			delete.executeUpdate();
		}
	}

	/**
	 * Item IDs in list order.
	 */
	private static List<String> ids(ArrayList<Item> items) {
		return items.stream().map(Item::getItemId).collect(Collectors.toList());
	}
}
