/*
 * Returns the user.home property, the base of the config file and of the default BUYMA folder.
 */
package old.display;

public class Utility {

	/**
	 * ユーザーのホームフォルダ
	 * @return
	 */
	public static String HOME_PATH() {
		return System.getProperty("user.home");
	}
}
