/*
 * Runs fileMaker against the real home folder: a missing config file gets the default BUYMA path,
 * and values that leave no usable folder throw.
 */
package com.almevan.newDisplayTool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import old.display.Utility;

import org.junit.jupiter.api.Test;

class ConfigTest {
	private final Path config = Paths.get(Utility.HOME_PATH(), ".NewDisplayTool");
	private final Path buyma = Paths.get(Utility.HOME_PATH(), "BUYMA");

	@Test
	void fileMakerWritesTheDefaultWhenAbsent() throws Exception {
		Files.createDirectories(config.getParent());
		Files.deleteIfExists(config);
		Config.fileMaker();
		// The file holds the bare path with no line break.
		assertEquals(buyma.toString(), Files.readString(config));
		assertEquals(buyma.resolve("stock").toString(), Config.STOCK_FOLDER);
		assertTrue(Files.isDirectory(buyma.resolve("template")));
		assertTrue(Files.isDirectory(buyma.resolve("display")));
	}

	@Test
	void fileMakerThrowsOnAValueWithNoUsableFolder() throws Exception {
		Files.createDirectories(config.getParent());
		// A regular file used as the BUYMA folder makes creating template beneath it fail.
		Path file = Files.writeString(Paths.get(Utility.HOME_PATH(), "not-a-folder"), "");
		try {
			Files.writeString(config, file.toString());
			assertThrows(IOException.class, Config::fileMaker);
			// A value of only whitespace trims to empty and throws too.
			Files.writeString(config, "  \n");
			assertThrows(IOException.class, Config::fileMaker);
			// 失敗しても前のフォルダのまま
			assertEquals(buyma.resolve("stock").toString(), Config.STOCK_FOLDER);
		} finally {
			// The config is removed afterwards so that a later fileMaker writes the default again.
			Files.delete(config);
		}
	}
}
