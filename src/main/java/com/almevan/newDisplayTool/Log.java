/*
 * Returns the java.util.logging logger registered under the name NewDisplayTool.
 */
package com.almevan.newDisplayTool;

import java.util.logging.Logger;

public class Log {

	public Logger getLogger() {
		return Logger.getLogger("NewDisplayTool");
	}
}
