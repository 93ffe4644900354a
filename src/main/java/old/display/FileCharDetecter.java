/*
 * Guesses a file's charset with juniversalchardet and falls back to "UTF-8" when the file can't be
 * read or no charset is found.
 */
package old.display;

import java.io.File;
import java.io.IOException;

import org.mozilla.universalchardet.UniversalDetector;

public class FileCharDetecter {

	/**
	 * ファイルの文字コードを判定する。判定できなければUTF-8
	 * @param path
	 * @return
	 */
	public static String encodeIs(String path) {
		String encoding = null;
		try {
			encoding = UniversalDetector.detectCharset(new File(path));
		} catch (IOException e) {
			// 読めないファイルはUTF-8扱い
		}
		return encoding == null ? "UTF-8" : encoding;
	}
}
