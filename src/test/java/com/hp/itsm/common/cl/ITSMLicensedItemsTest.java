package com.hp.itsm.common.cl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.sys.AppLicenseInfo;
import com.hp.ifc.util.AppOIDPool;
import com.hp.itsm.TestSession;
import org.junit.Test;

/**
 * Licensing (O4): with the licence of the stand-in, which licenses no module,
 * the entity types of the change, help desk and service modules are not
 * usable; a type in no module's list is.
 */
public class ITSMLicensedItemsTest
{
	@Test
	public void typesOfUnlicensedModulesAreRefused()
	{
		// initialize must run before any check; the licence is read through an admin session.
		ITSMLicensedItems.initialize(new AppLicenseInfo(new TestSession("admin").session));
		assertFalse(ITSMLicensedItems.isLicensedForThisEntity(AppOIDPool.getOID(724041768L))); // change
		assertFalse(ITSMLicensedItems.isLicensedForThisEntity(AppOIDPool.getOID(743309320L))); // incident
		assertFalse(ITSMLicensedItems.isLicensedForThisEntity(AppOIDPool.getOID(281478453133419L))); // SLA
		assertTrue(ITSMLicensedItems.isLicensedForThisEntity(AppOIDPool.getOID(555155484L))); // person
		// The service module as a whole is unlicensed, which matches the refused SLA type.
		assertFalse(ITSMLicensedItems.isLicensedForService());
	}
}
