/*
 * Incident settings and service call settings, each with a PRIORITY reference, are checked for how
 * that reference is offered and set. choices reads the list the entity offers for PRIORITY, which
 * leaves out the priorities other settings of the same kind already use. Setting such a priority
 * throws at once and leaves the value empty. The test saves a new priority and an incident setting
 * for it, then destroys both at its end.
 */
package com.hp.itsm.common.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.ifc.rep.AppException;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.TestSession;
import org.junit.Test;

/**
 * Priority duration settings (E5): the incident and the service call settings
 * have one setting per priority: the choices of the priority leave out the
 * priorities the other settings of the same kind use, and such a priority is
 * refused.
 */
public class WFPriorityDurationSettingTest
{
	private static final long INCIDENT_SETTING = 427239L;
	private static final long CALL_SETTING = 427236L;
	private static final long PRIORITY = 427142L;

	private final TestSession admin = new TestSession("admin");

	/**
	 * The selectable priorities for PRIORITY, with an empty selection and no extra filter.
	 */
	private IAppEntitySet choices(IAppEntity setting)
	{
		return ((AppEntity) setting).getList(AppOIDPool.getOID(PRIORITY), new AppAttributeSelection(), null);
	}

	@Test
	public void onePriorityPerSetting()
	{
		IAppEntity priority = admin.create(887947265L);
		priority.setValue(281478465519712L, "Urgent");
		priority.saveEdit();

		IAppEntity setting = admin.create(INCIDENT_SETTING);
		IAppEntitySet choices = choices(setting);
		assertTrue(choices.containsOID(priority.getID()));
		// Priorities 1300 and 1302 are not offered to a new incident setting; the new Urgent
		// priority is.
		assertFalse(choices.containsOID(AppOIDPool.getOID(1300L)) || choices.containsOID(AppOIDPool.getOID(1302L)));
		try
		{
			// Priority 1301 is refused inside setValue, with error id 71368.
			setting.setValue(PRIORITY, AppOIDPool.getOID(1301L));
			fail("a priority with a setting");
		}
		catch (AppException e)
		{
			assertEquals(71368L, e.getId());
		}
		assertNull(setting.getValue(PRIORITY));
		setting.setValue(PRIORITY, priority.getID());
		setting.setValue(427148L, Double.valueOf(0.1));
		setting.saveEdit();

		// Once saved, Urgent is not offered to another incident setting but is still offered to a
		// call setting, so the rule holds per kind.
		assertFalse(choices(admin.create(INCIDENT_SETTING)).containsOID(priority.getID()));
		IAppEntity call = admin.create(CALL_SETTING);
		assertTrue(choices(call).containsOID(priority.getID()));
		assertFalse(choices(call).containsOID(AppOIDPool.getOID(1301L)));
		// The setting goes before the priority it points at.
		setting.destroy(false);
		priority.destroy(false);
	}
}
