/*
 * Stand-in only: the web UI's server tools; decodeURL undoes the URL encoding that the web UI frame set
 * puts on the values it passes to a plug-in page.
 */
package com.syrerio.webui.utils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class ServerTools {

	private ServerTools() {
	}

	/** text URL-decoded as UTF-8; null stays null. */
	public static String decodeURL(String text) {
		return text == null ? null : URLDecoder.decode(text, StandardCharsets.UTF_8);
	}
}
