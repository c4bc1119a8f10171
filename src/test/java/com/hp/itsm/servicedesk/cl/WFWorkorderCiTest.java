/*
 * Tests the CIs attached to a workorder through rows in its CI set. Each row names a CI and holds
 * planned values, one per CI attribute, that either carry a new value or ask for the attribute to
 * be emptied. Rows and planned values are built in memory with addNew and written upward with
 * transferChanges before the workorder is saved, and executeCMDBUpdate then writes the stored
 * planned values onto the CI. The other tests read a planned value's display fields and the CIs a
 * row offers, with admin listening to each row for warnings.
 */
package com.hp.itsm.servicedesk.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import java.util.Arrays;
import org.junit.Test;

/**
 * The CIs of a workorder (E10): planned values (added by hand, as the
 * licence makes none) show the chosen CI's values and are written to it by
 * the CMDB update; a CI once per workorder, and a warning when other open
 * workorders have it.
 */
public class WFWorkorderCiTest extends WorkflowItems
{
	/**
	 * CI is the CI entity, and SEARCH_CODE and MAX_INSTALLATIONS are the two CI attributes that
	 * the planned values target.
	 */
	private static final long CI = 796000260L;
	private static final long SEARCH_CODE = 796000274L;
	private static final long MAX_INSTALLATIONS = 80462L;
	private static final long WORKORDER_CIS = 1135280141L;
	private static final long OF_CI = 1135280139L;
	private static final long PLANNED_VALUES = 281484194938883L;
	private static final long ATTRIBUTE = 281484190089490L;
	private static final long MAKE_EMPTY = 281484260737654L;

	/**
	 * The CI is returned unsaved; callers that need its stored ID save it first, while
	 * plannedValuesShowTheChosenCi sets the unsaved entity itself on a row.
	 */
	private IAppEntity ci(String searchCode)
	{
		IAppEntity ci = admin.create(CI);
		ci.setValue(SEARCH_CODE, searchCode);
		ci.setValue(MAX_INSTALLATIONS, Integer.valueOf(3));
		return ci;
	}

	private IAppEntity workorder()
	{
		return item(WORKORDER, change(), day(2, 8), day(2, 17));
	}

	private IAppEntity row(IAppEntity workorder, Object ci)
	{
		IAppEntity row = workorder.getValueAsSet(WORKORDER_CIS).addNew(new AppAttributeSelection());
		// admin listens to the row, so a warning raised when the row's CI is set reaches it.
		row.addEntityListener(admin);
		if (ci != null)
			row.setValue(OF_CI, ci);
		return row;
	}

	private static IAppEntity planned(IAppEntity row, long attribute, String value)
	{
		// Uses WFPlannedCIValue's own attribute selection instead of an empty one; value may be
		// null, for a planned value that only empties its attribute or carries nothing at all.
		IAppEntity planned = row.getValueAsSet(PLANNED_VALUES).addNew(WFPlannedCIValue.getAttributeSelection());
		planned.setValue(ATTRIBUTE, oid(attribute));
		planned.setValue(281484187009030L, value);
		planned.transferChanges();
		return planned;
	}

	@Test
	public void cmdbUpdateWritesThePlannedValues() throws Exception
	{
		IAppEntity ci = ci("SD-OLD");
		ci.saveEdit();
		IAppEntity workorder = workorder();
		IAppEntity row = row(workorder, ci.getID());
		planned(row, SEARCH_CODE, "SD-NEW");
		// A null value together with MAKE_EMPTY asks for the attribute to be cleared rather than
		// set.
		planned(row, MAX_INSTALLATIONS, null).setValue(MAKE_EMPTY, Boolean.TRUE);
		planned(row, 796000273L, null); // left empty: dropped on saving
		row.transferChanges();
		workorder.saveEdit();
		// The count is taken on a freshly opened workorder, so it reflects what was stored.
		assertEquals(2, admin.open(WORKORDER, workorder).getValueAsSet(WORKORDER_CIS).open(row.getID())
			.getValueAsSet(PLANNED_VALUES).getEntityCount());

		// The update returns the CIs it changed, here only the one CI, which is reopened to see
		// the new search code and the emptied attribute.
		IAppEntitySet updated = ((WFWorkorder) admin.open(WORKORDER, workorder)).executeCMDBUpdate();
		assertEquals(Arrays.asList(ci.getID()), Arrays.asList(updated.getIdList()));
		IAppEntity stored = admin.open(CI, ci);
		assertEquals("SD-NEW", stored.getValue(SEARCH_CODE));
		assertNull(stored.getValue(MAX_INSTALLATIONS));
	}

	@Test
	public void plannedValuesShowTheChosenCi()
	{
		IAppEntity row = row(workorder(), null);
		IAppEntity code = planned(row, SEARCH_CODE, "SD-NEW");
		row.setValue(OF_CI, ci("SD-CURRENT"));
		// Once the row names a CI, the planned value shows the CI's current value, the attribute's
		// label and the planned value itself.
		assertEquals("SD-CURRENT", code.getValue(281484260737659L));
		assertEquals("Searchcode", code.getValue(281484191072258L));
		assertEquals("SD-NEW", code.getValue(281484191072259L));
		code.setValue(MAKE_EMPTY, Boolean.TRUE);
		// With MAKE_EMPTY set, the planned text is replaced by a marker that begins with "<".
		assertTrue(((String) code.getValue(281484191072259L)).startsWith("<"));
		code.setValue(ATTRIBUTE, oid(1320L)); // no attribute: ignored
		// The rejected attribute leaves the earlier one in place.
		assertEquals(oid(SEARCH_CODE), code.getSubOID(ATTRIBUTE));
		IAppEntity aggregated = row.getValueAsSet(PLANNED_VALUES).addNew(WFPlannedCIValue.getAttributeSelection());
		aggregated.setValue(281484265914370L, oid(SEARCH_CODE)); // no attribute yet
		assertEquals("", aggregated.getValue(281484191072258L));
	}

	@Test
	public void ciOncePerWorkorderAndSharedOnesAnnounced()
	{
		IAppEntity ci = ci("SD-SHARED");
		ci.saveEdit();
		IAppEntity other = workorder();
		row(other, ci.getID()).transferChanges();
		other.saveEdit();

		IAppEntity workorder = workorder();
		// Called once to discard earlier warnings, so the next call returns only what setting this
		// row's CI raised.
		warnings();
		IAppEntity row = row(workorder, ci.getID());
		assertEquals(Arrays.asList(281484238061870L), warnings());
		row.transferChanges();
		// A second row in the same workorder no longer offers the CI that the first row already
		// uses.
		IAppEntitySet offered = ((AppEntity) row(workorder, null)).getList(oid(OF_CI), new AppAttributeSelection(), null);
		assertFalse(offered.containsOID(ci.getID()));
	}
}
