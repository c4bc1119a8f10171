package com.hp.itsm.servicedesk.cqf;

import static org.junit.Assert.assertEquals;

import com.hp.ifc.ui.cqf.CustomQuickFind;
import java.util.List;
import org.junit.Test;

/**
 * The custom quick find (O2): searching the service of a supported event also
 * searches its deadline service.
 */
public class CustomQuickFindManagerTest
{
	@Test
	public void serviceAlsoFindsTheDeadlineService()
	{
		List quickFinds = new CustomQuickFindManager().getCustomQuickFinds();
		assertEquals(1, quickFinds.size());
		CustomQuickFind quickFind = (CustomQuickFind) quickFinds.get(0);
		// Searching this attribute also searches the deadline service, the attribute
		// WFSupportedEventsTest reads as DEADLINE_SERVICE.
		assertEquals(281478535249927L, quickFind.getAttribute());
		assertEquals(281478295060801L, quickFind.getAlsoAttribute());
	}
}
