/*
 * Round-trips two rows through CsvFileDao: write adds the header and quotes every field, and read
 * maps the lines back to ItemStockCsv by position.
 */
package com.ixletra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.BufferedReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsvFileDaoTest {

	@Test
	void writeThenRead(@TempDir Path dir) throws Exception {
		Path csv = dir.resolve("stock.csv");
		CsvFileDao csvFileDao = new CsvFileDao();
		// The comma inside the second URL survives because the field is quoted.
		csvFileDao.write(csv.toString(), List.of(
				new ItemStockCsv("101", "在庫あり", "https://shop.example/a", "http://localhost/item/101"),
				new ItemStockCsv("102", "在庫なし", "https://shop.example/b,c", "http://localhost/item/102")));

		assertEquals(List.of("商品ID,在庫状況,仕入先URL,商品編集URL",
				"\"101\",\"在庫あり\",\"https://shop.example/a\",\"http://localhost/item/101\"",
				"\"102\",\"在庫なし\",\"https://shop.example/b,c\",\"http://localhost/item/102\""),
				Files.readAllLines(csv));

		try (BufferedReader reader = Files.newBufferedReader(csv)) {
			reader.readLine(); // 見出し行
			// read gets the reader after the header has been consumed, and returns both data rows.
			List<ItemStockCsv> rows = csvFileDao.read(reader);
			assertEquals(2, rows.size());
			assertEquals("102", rows.get(1).getItemId());
			assertEquals("在庫なし", rows.get(1).getStatus());
			assertEquals("https://shop.example/b,c", rows.get(1).getBuyingUrl());
			assertEquals("http://localhost/item/102", rows.get(1).getEditUrl());
		}
	}

	@Test
	void writeFailureIsThrown(@TempDir Path dir) {
		// The folder "missing" is never created, so write must fail with UncheckedIOException.
		String csvPath = dir.resolve("missing").resolve("stock.csv").toString();
		assertThrows(UncheckedIOException.class, () -> new CsvFileDao().write(csvPath, List.of()));
	}
}
