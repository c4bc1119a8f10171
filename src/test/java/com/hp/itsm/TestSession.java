package com.hp.itsm;

import com.hp.ifc.rep.AppApplAccount;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.types.AppCalendar;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntityEvent;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.AppWorkflowManager;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntityListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: signing in to the stand-in server as one of its
 * accounts (admin, auditor, user), making new records through the homes,
 * dates, the events the rules send to the user, refusals, and the user folder.
 */
public final class TestSession implements IAppEntityListener
{
	public final AppSession session;
	public final List events = new ArrayList();

	public TestSession(String account)
	{
		AppApplAccount appl = new AppApplAccount();
		appl.setApplAccountName(account);
		// The password is the account name itself, so admin signs in with admin.
		appl.setApplPassword(account);
		session = AppWorkflowManager.begin(true, appl, 0);
	}

	/**
	 * @return a new record of the type; its events are collected
	 */
	public IAppEntity create(long entity)
	{
		IAppEntity created = session.getEntityHome(entity).openNew(new AppAttributeSelection(), true);
		// Registered so that entityEvent collects this record's events for reasons().
		created.addEntityListener(this);
		return created;
	}

	/**
	 * @return the record, opened through the home of the type; its events are collected
	 */
	public IAppEntity open(long entity, IAppEntity record)
	{
		IAppEntity opened = session.getEntityHome(entity).open(record.getID(), new AppAttributeSelection());
		opened.addEntityListener(this);
		return opened;
	}

	public void entityEvent(IAppEntity entity, AppEntityEvent event)
	{
		events.add(event);
	}

	/**
	 * @return the reasons of the events collected so far, and forgets them
	 */
	public List reasons()
	{
		List reasons = new ArrayList();
		for (int i = 0; i < events.size(); i++)
			reasons.add(Integer.valueOf(((AppEntityEvent) events.get(i)).reason));
		// Clearing means each call returns only the events since the previous call.
		events.clear();
		return reasons;
	}

	/**
	 * @param month 1 for January
	 */
	public static Double date(int year, int month, int day, int hour, int minute)
	{
		// Seconds are always 0. The month goes to AppCalendar as given, counting from 1.
		return new Double(new AppCalendar(year, month, day, hour, minute, 0).toDouble());
	}

	/**
	 * @return the id of the message refusing the action, else 0
	 */
	public static long refusal(Runnable action)
	{
		try
		{
			action.run();
		}
		catch (AppException e)
		{
			// Only an AppException counts as a refusal; any other exception escapes to the test.
			return e.getId();
		}
		return 0L;
	}

	/**
	 * Sets the user folder (system property itsm.userfolder), or clears it for null.
	 * @return the user folder set before, else null
	 */
	public static String userFolder(String path)
	{
		// Both calls return the previous value, so the result can be passed back later to restore
		// it. Null cannot go to setProperty, hence clearProperty.
		return path == null ? System.clearProperty("itsm.userfolder") : System.setProperty("itsm.userfolder", path);
	}

	/**
	 * Removes the file, or the folder with all it holds.
	 */
	public static void remove(File file)
	{
		File[] files = file.listFiles();
		// listFiles gives null for a plain file, which ends the recursion. Contents go first
		// because a folder must be empty to delete.
		for (int i = 0; files != null && i < files.length; i++)
			remove(files[i]);
		file.delete();
	}
}
