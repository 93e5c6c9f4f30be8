package edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.dao;

import edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.db.VMSAttributes;
import edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.db.VMSMessage;
import edu.fenvetec.cs.nest.agora.tmc.webui.vt.server.util.HibernateUtil;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class VMSMessageDAO {

	public VMSMessageDAO() {

	}

	public List<VMSAttributes> getAllMessagePriority()
			throws HibernateException, SQLException {

		// Open a new session to work on
		Session session = HibernateUtil.getSessionFactory().openSession();

		try {
			// Start a transaction
			session.getTransaction().begin();

			// Soft-deleted priority rows are excluded; only entries with isDeleted false are returned.
			Query query = session
					.createQuery("from VMSAttributes v where v.isDeleted = false");

			List<VMSAttributes> list = query.list();

			// Commit transaction
			session.getTransaction().commit();

			session.connection().close();

			session.close();

			return list;
		} finally {
			// A failure before or during the commit leaves the session open: roll back and close it.
			HibernateUtil.release(session);
		}

	}

	public void saveVMS(String vin, String msgText, int priority)
			throws HibernateException, SQLException {

		// Open a new session to work on
		Session session = HibernateUtil.getSessionFactory().openSession();

		try {
			// Start a transaction
			session.getTransaction().begin();

			VMSMessage message = new VMSMessage();
			message.setMsg(msgText);
			message.setVin(vin);
		
			// A fresh attributes object carrying only the priority is attached to each message, not an
			// existing row looked up by priority.
			VMSAttributes vmsAttr = new VMSAttributes();
			vmsAttr.setPriority(priority);
		
			message.setAttribute(vmsAttr);

			// Create and update stamps are taken from two calls and may differ by a few milliseconds.
			message.setCreateTimestamp(Calendar.getInstance().getTime());
			message.setUpdateTimestamp(Calendar.getInstance().getTime());
			message.setIsDeleted(false);

			// The message is written only when the commit succeeds; an exception before it rolls the
			// transaction back.
			session.save(message);
		
			// Commit transaction
			session.getTransaction().commit();

			session.connection().close();

			session.close();
		} finally {
			// A failure before or during the commit leaves the session open: roll back and close it.
			HibernateUtil.release(session);
		}

	}
}
