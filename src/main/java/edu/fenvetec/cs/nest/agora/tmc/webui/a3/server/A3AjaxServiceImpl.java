/*
 * Stores a VMS message for a VIN over GWT RPC and reports the outcome as a Boolean rather than an
 * exception. The answer is true once VMSMessageDAO.saveVMS returns, and false if that call throws
 * a HibernateException or SQLException.
 */
package edu.fenvetec.cs.nest.agora.tmc.webui.a3.server;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import edu.fenvetec.cs.nest.agora.tmc.webui.a3.client.A3AjaxService;
import edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.dao.VMSMessageDAO;

import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;

public class A3AjaxServiceImpl extends RemoteServiceServlet implements
		A3AjaxService {

	static final Logger logger = Logger.getLogger(A3AjaxServiceImpl.class);
	private static final long serialVersionUID = 4420907763104934447L;

	/**
	 * Answers false when Hibernate or SQL fails; the error is only printed.
	 */
	public Boolean saveVMS(String VIN, String message, int priority) {
		logger.info("Serving saveVMS request for VIN " + VIN);
		VMSMessageDAO dao = new VMSMessageDAO();
		try {
			dao.saveVMS(VIN, message, priority);
			return true;
		} catch (HibernateException e) {

			e.printStackTrace();
		} catch (SQLException e) {

			e.printStackTrace();
		}
		// Reached only after one of the two catches; any other runtime exception from the DAO is
		// not caught here and still fails the call.
		return false;
	}
}
