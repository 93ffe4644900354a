/*
 * Saves each image URL to the folder, naming files by list position; failures are printed and
 * skipped.
 */
package net.monokoko.img;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public class ImgDonwloader {

	/**
	 * 画像をフォルダに 1.jpg, 2.jpg … の順で保存する。失敗したURLは表示して飛ばす
	 * @param urls
	 * @param folder
	 */
	public static void download(ArrayList<String> urls, String folder) {
		for (int i = 0; i < urls.size(); i++) {
			try (InputStream in = new URL(urls.get(i)).openStream()) {
				Files.createDirectories(Paths.get(folder));
				// Names follow position, so a failed second URL leaves 1.jpg and 3.jpg; older
				// files of the same name are overwritten.
				Files.copy(in, Paths.get(folder, (i + 1) + ".jpg"), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				System.err.println("download failed:" + urls.get(i) + " " + e);
			}
		}
	}
}
