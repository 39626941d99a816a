/*
 * Stand-in only: the entry of the web UI frame set, which signs the user on and opens the session that
 * the plug-in pages (INVServlet) read, with the interpreter type of the user's endpoint under INTERP.
 * Here a GET opens the session and sets INTERP from the setting webui.interp (StandInSettings); the
 * session cookie it answers is what a later plug-in page request sends back.
 */
package com.syrerio.webui;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.syrerio.framework.StandInSettings;

public class FrameSetServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		HttpSession session = request.getSession(true);
		session.setAttribute("INTERP", StandInSettings.get("webui.interp", null));
		response.setContentType("text/plain;charset=utf-8");
		response.getWriter().println("session " + session.getId() + " INTERP=" + session.getAttribute("INTERP"));
	}
}
