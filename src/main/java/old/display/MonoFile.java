/*
 * Reads a whole file as one string. On any IOException, including an unknown encoding name, it
 * prints the trace and returns "", which looks the same as an empty file.
 */
package old.display;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MonoFile {

	/**
	 * ファイル全体を指定の文字コードで読み込む。読めなければ空文字
	 * @param path
	 * @param encoding
	 * @return
	 */
	public static String readFile(String path, String encoding) {
		try {
			return new String(Files.readAllBytes(Paths.get(path)), encoding);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
