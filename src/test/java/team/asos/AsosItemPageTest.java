/*
 * Subclasses AsosItemPage to call readItem and reach the protected driver. The per-class lifecycle
 * lets @BeforeAll and @AfterAll be instance methods, so one Chrome serves every test and quits at
 * the end.
 */
package team.asos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.almevan.newDisplayTool.Config;
import com.almevan.newDisplayTool.CsvItem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestInstance.Lifecycle;

/**
 * Chrome (site stand-in) と MariaDB の色テーブルを使う
 */
@TestInstance(Lifecycle.PER_CLASS)
class AsosItemPageTest extends AsosItemPage {

	@BeforeAll
	void start() {
		startChrome(false);
	}

	@AfterAll
	void quit() {
		driver.quit();
	}

	/**
	 * readItem takes the product ID through folder and returns the filled item, or null.
	 */
	private CsvItem read(String id) {
		CsvItem csvItem = new CsvItem();
		csvItem.folder = id;
		return readItem(csvItem);
	}

	@Test
	void readsTheProductAndItsImages() throws Exception {
		// Images are expected in the display folder, under the product ID.
		Path images = Paths.get(Config.DISPLAY_FOLDER, "13150474");
		CsvItem item = read("13150474");

		assertEquals("in black with retro chest print and contrast stitching", item.itemName);
		assertEquals("£25", item.memo);
		assertEquals("6400", item.priceA);
		assertEquals("ASOS", item.brand);
		assertEquals("ブラック,Black", item.colorLine);
		assertEquals("2\nBlack,UK8", item.ammount);
		assertEquals("Cotton jersey t-shirt with a retro chest print. Crew neck, dropped shoulders.", item.comment);
		assertEquals("【在庫あり】\nUK 10\nUK 12\n\nModel wears: UK S. Model's height: 189cm\nSoft cotton jersey. Machine wash.\n",
				item.sizeComment);
		assertEquals("https://www.asos.com/prd/13150474", item.url);

		// Exactly two images, 1.jpg and 2.jpg; there is no 3.jpg.
		assertTrue(Files.size(images.resolve("1.jpg")) > 0);
		assertTrue(Files.size(images.resolve("2.jpg")) > 0);
		assertTrue(Files.notExists(images.resolve("3.jpg")));
	}

	@Test
	void outOfStockAndMissingProductsGiveNull() {
		// An out-of-stock product and one that doesn't exist both give null.
		assertNull(read("10000001"));
		assertNull(read("99999999"));
	}
}
