/*
 * Checks Scaner helpers: URL matching by digit run, the http prefix test, price cleaning and the
 * stock CSV path.
 */
package com.ixletra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.almevan.newDisplayTool.Config;

import java.io.File;

import org.junit.jupiter.api.Test;

class ScanerTest {
	private final Scaner scaner = new Scaner();
	/**
	 * Four or more digits.
	 */
	private static final String DIGITS = "([\\d]{4,})";

	@Test
	void isMatchUrlPatternComparesTheFirstDigitRun() {
		// Both URLs' first runs are 12345, so different paths and queries still match; 12346, or
		// no run at all, doesn't.
		assertTrue(scaner.isMatchUrlPattern("https://a.example/item/12345?ref=1", "https://a.example/p/12345", DIGITS));
		assertFalse(scaner.isMatchUrlPattern("https://a.example/item/12345", "https://a.example/item/12346", DIGITS));
		assertFalse(scaner.isMatchUrlPattern("https://a.example/item/12345", "https://a.example/", DIGITS));
	}

	@Test
	void isUrlNeedsHttpAtTheStart() {
		assertTrue(scaner.isUrl("https://a.example/"));
		assertFalse(scaner.isUrl(null));
		assertFalse(scaner.isUrl(""));
		assertFalse(scaner.isUrl("see https://a.example/"));
	}

	@Test
	void toPriceKeepsDigitsAndDots() {
		// Only digits and dots are kept, so text without them gives "".
		assertEquals("1234.50", Scaner.toPrice("£1,234.50"));
		assertEquals("", Scaner.toPrice("SOLD OUT"));
	}

	@Test
	void csvPathIsInTheStockFolder() {
		String path = scaner.getCsvPath();
		assertEquals(Config.STOCK_FOLDER, new File(path).getParent());
		// The name is stock-, then one- or two-digit numbers tagged d, h and m, then .csv.
		assertTrue(new File(path).getName().matches("stock-\\d{1,2}d-\\d{1,2}h-\\d{1,2}m\\.csv"), path);
	}
}
