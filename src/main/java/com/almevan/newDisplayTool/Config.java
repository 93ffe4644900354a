/*
 * Holds the template, stock and display folder paths as static fields that other classes read.
 * They point under the home BUYMA folder until fileMaker rebinds them to the folder named in
 * .NewDisplayTool in the home folder.
 */
package com.almevan.newDisplayTool;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import old.display.FileCharDetecter;
import old.display.MonoFile;
import old.display.Utility;

/**
 * BUYMAフォルダとその中のテンプレート・在庫・出品フォルダ
 */
public class Config {

	private static final String CONFIG_PATH = Utility.HOME_PATH() + File.separator + ".NewDisplayTool";
	private static final String DEFAULT_BUYMA_FOLDER = Utility.HOME_PATH() + File.separator + "BUYMA";

	public static String TEMPLATE_FOLDER = DEFAULT_BUYMA_FOLDER + File.separator + "template";
	public static String STOCK_FOLDER = DEFAULT_BUYMA_FOLDER + File.separator + "stock";
	public static String DISPLAY_FOLDER = DEFAULT_BUYMA_FOLDER + File.separator + "display";

	/**
	 * 設定ファイルからBUYMAフォルダを読み込み、各フォルダを作る。ファイルがなければ初期値で作る
	 * @throws IOException フォルダが使えない値のとき
	 */
	public static void fileMaker() throws IOException {
		if (!new File(CONFIG_PATH).exists()) {
			Files.writeString(Paths.get(CONFIG_PATH), DEFAULT_BUYMA_FOLDER, StandardCharsets.UTF_8);
		}
		// The value is trimmed, and an unreadable file reads as "" here, so both cases end in the
		// exception below.
		String buyma = MonoFile.readFile(CONFIG_PATH, FileCharDetecter.encodeIs(CONFIG_PATH)).trim();
		if (buyma.isEmpty()) {
			throw new IOException("BUYMAフォルダが設定されていません:" + CONFIG_PATH);
		}

		String[] folders = { buyma + File.separator + "template", buyma + File.separator + "stock",
				buyma + File.separator + "display" };
		for (String folder : folders) {
			Files.createDirectories(Paths.get(folder));
		}
		// The fields change only after all three folders exist, so a failing call keeps the
		// earlier paths.
		TEMPLATE_FOLDER = folders[0];
		STOCK_FOLDER = folders[1];
		DISPLAY_FOLDER = folders[2];
	}
}
