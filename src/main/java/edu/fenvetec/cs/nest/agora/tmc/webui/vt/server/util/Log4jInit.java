package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.spi.RootCategory;

public class Log4jInit extends HttpServlet {
	private static final long serialVersionUID = -1885151931866977250L;

	/**
	 * Read <c>log4j-init-file</c> from the web application deployment descriptor
	 * and configure log4j using that file.
	 */
	public void init() {
		ServletContext context = getServletConfig().getServletContext();
		// A private hierarchy rooted at DEBUG is stored in the servlet context under "hierarchy"
		// for others to fetch.
		Hierarchy hierarchy = new Hierarchy(new RootCategory(Level.DEBUG));
		context.setAttribute("hierarchy", hierarchy);

		// The init file path is resolved against the web application's root directory.
		String prefix = getServletContext().getRealPath("/");

		String file = getInitParameter("log4j-init-file");

		// if the log4j-init-file is not set, then no point in trying
		if (file != null) {
			// Without the init parameter the hierarchy stays unconfigured and nothing is logged.
			new PropertyConfigurator().doConfigure(prefix + file, hierarchy);

			Logger logger = hierarchy.getLogger(Log4jInit.class.getName());
			logger.info("Logging initialized for TMC UI.");
		}
	}

	/**
	 * GET requests are accepted and ignored; this servlet exists only for its init step.
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res) {
	}
}
