/*
 * Caches, in three static flags, which of three product modules the license key enables, and
 * decides from them whether an entity type, given by its OID, may be used. initialize reads the
 * key and sets the flags; isLicensedForThisEntity then tests the OID against three hard-coded
 * membership lists, one per module, and allows it when a licensed module claims it or when no
 * other module does. The flags are shared static state, so initialize must run before any check;
 * until then every flag is false and only OIDs in none of the lists pass. isLicensedForService
 * works on its own, reading a fresh license from the system session and ignoring the flags.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.sys.AppLicenseInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppWorkflowManager;

/* 
 * This utility class checks whether the newly created entity (ex. when new module is installed)
 * supports the current lic.key
 */
public class ITSMLicensedItems {
        
	/**
	 * Set when the key lists module code 1316 or is a demo key; this class only ever sets it to
	 * true, so a later initialize with a smaller key leaves an earlier grant in place.
	 */
	static private boolean bLicensedForChange = false;	
	/**
	 * Set when the key lists module code 1315 or is a demo key; like the other flags it is never
	 * reset to false.
	 */
	static private boolean bLicensedForHelpDesk = false;	
	/**
	 * Set when the key lists module code 1317 or is a demo key; isLicensedForService does not read
	 * it but checks the key itself.
	 */
	static private boolean bLicensedForService = false;
        
	/**
	 * Must run before isLicensedForThisEntity; it only adds grants and never clears flags, so
	 * calling it again cannot revoke a module.
	 */
	public static void initialize(AppLicenseInfo li) {
		
		// Fetched before the demo check but only read for a standard key.
		int[] modules = li.getModules();
		
		// A demo key grants all three modules and returns before the module list is looked at, so
		// a demo key with a null list still grants everything.
		if (li.isDemoKey()) {
			//if we have a demo key, all the modules are present
			bLicensedForChange = true;
			bLicensedForHelpDesk = true;
			bLicensedForService = true;
			return;
		} else if (modules == null)
			//we have no modules at all, return
			return; 
		
		//we have a standard key
		for (int i = 0; i < modules.length; i++) {
			// Each code sets at most one flag, repeats change nothing and unknown codes are
			// ignored; for example, modules {1315, 9999} set only bLicensedForHelpDesk.
			if (modules[i] == 1316)
				bLicensedForChange = true;
			else if (modules[i] == 1315)
				bLicensedForHelpDesk = true;
			else if (modules[i] == 1317)
				bLicensedForService = true;
		}
	}
	//determines whether or not is the newly created entity supported by the current lic.key
	public static boolean isLicensedForThisEntity(AppOID entityOID) {

		//if licensed for all modules, the value is true
		if (bLicensedForChange && bLicensedForHelpDesk && bLicensedForService)
			return true;
		
		boolean bIsChangesEntity = false;
		boolean bIsIncidentsEntity = false;
		boolean bIsServicesEntity = false;
		
		// entityOID is first dereferenced here, after the all-licensed shortcut, so a null OID
		// returns true when all three flags are set and throws NullPointerException otherwise.
		long lEntityOID = entityOID.longValue();
				
		// The lists overlap: 665649174L, for example, is in both the change and help desk lists,
		// so both flags come out true and either licence admits it.
		bIsChangesEntity = isInChangeModule(lEntityOID);
		bIsIncidentsEntity = isInHelpDeskModule(lEntityOID);
		bIsServicesEntity = isInServiceModule(lEntityOID);
		
		// An entity passes a branch when that module is licensed and either claims the entity or
		// the entity belongs to neither of the other modules. Example: licensed for change only,
		// an OID only in the help desk list gives false, !(true || false) in the first branch, and
		// every later branch also fails, so the result is false.
		if (bLicensedForChange && (bIsChangesEntity || !(bIsIncidentsEntity || bIsServicesEntity)))
			return true;
		else if (bLicensedForHelpDesk && (bIsIncidentsEntity || !(bIsChangesEntity || bIsServicesEntity)))
			return true;
		else if (bLicensedForService && (bIsServicesEntity || !(bIsIncidentsEntity || bIsChangesEntity)))
			return true;
		else if (!bIsChangesEntity && !bIsIncidentsEntity && !bIsServicesEntity)
			return true;
		
		// Reached only when the entity belongs to at least one module and none of the modules
		// claiming it is licensed.
		return false;
	}
	//determines whether or not is the newly created entity reffered by the ChangeModule
	private static boolean isInChangeModule(long lEntityOID) {
		
		// A plain chain of equality tests with one shared return value, so the order of entries
		// does not change the result.
		if (665649174L == lEntityOID)
			return true;
		else if (76990L == lEntityOID)
			return true;
		else if (625803273L == lEntityOID)
			return true;
		else if (555679794L == lEntityOID)
			return true;
		else if (77401L == lEntityOID)
			return true;
		else if (923336728L == lEntityOID)
			return true;
		else if (673513486L == lEntityOID)
			return true;
		else if (166000L == lEntityOID)
			return true;
		else if (165944L == lEntityOID)
			return true;
		else if (165948L == lEntityOID)
			return true;
		else if (165952L == lEntityOID)
			return true;
		else if (165955L == lEntityOID)
			return true;
		else if (165961L == lEntityOID)
			return true;
		else if (281484034900701L == lEntityOID)
			return true;
		else if (281484034900702L == lEntityOID)
			return true;
		else if (281484034900703L == lEntityOID)
			return true;
		else if (281484034900704L == lEntityOID)
			return true;
		else if (281484034900715L == lEntityOID)
			return true;
		else if (281482755375119L == lEntityOID)
			return true;
		else if (724041768L == lEntityOID)
			return true;
		else if (165879L == lEntityOID)
			return true;
		else if (281478685130758L == lEntityOID)
			return true;
		else if (724041777L == lEntityOID)
			return true;
		else if (3066232837L == lEntityOID)
			return true;
		else if (281478602227740L == lEntityOID)
			return true;
		else if (281479030964227L == lEntityOID)
			return true;
		else if (281479030964228L == lEntityOID)
			return true;
		else if (281479030964229L == lEntityOID)
			return true;
		else if (281479030964230L == lEntityOID)
			return true;
		else if (281479030964231L == lEntityOID)
			return true;
		else if (281478598230022L == lEntityOID)
			return true;
		else if (281478598230027L == lEntityOID)
			return true;
		else if (281482755375147L == lEntityOID)
			return true;
		else if (281478602227727L == lEntityOID)
			return true;
		else if (556859410L == lEntityOID)
			return true;
		else if (878116890L == lEntityOID)
			return true;
		else if (1135280134L == lEntityOID)
			return true;
		else if (75229L == lEntityOID)
			return true;
		else if (1079902242L == lEntityOID)
			return true;
		else if (1079902245L == lEntityOID)
			return true;
		else if (1079902248L == lEntityOID)
			return true;
		else if (1079902251L == lEntityOID)
			return true;
		else if (1079902254L == lEntityOID)
			return true;
		else if (281481741664793L == lEntityOID)
			return true;
		else if (281481741664794L == lEntityOID)
			return true;
		else if (281481741664795L == lEntityOID)
			return true;
		else if (281481741664796L == lEntityOID)
			return true;
		else if (281481741664797L == lEntityOID)
			return true;
		else if (854589446L == lEntityOID)
			return true;
		else if (281482755375140L == lEntityOID)
			return true;
		else if (281478685589508L == lEntityOID)
			return true;
		else if (3068526617L == lEntityOID)
			return true;
		else if (555679840L == lEntityOID)
			return true;
		else if (670761017L == lEntityOID)
			return true;
		else if (3060989956L == lEntityOID)
			return true;
						
		return false;
	}
	//determines whether or not is the newly created entity reffered by the HelpDeskModule
	private static boolean isInHelpDeskModule(long lEntityOID) {
		
		// Some OIDs are listed more than once; the first match already returns true, so a repeat
		// has no effect.
		if (665649174L == lEntityOID)
			return true;
		else if (625803273L == lEntityOID)
			return true;
		else if (76990L == lEntityOID)
			return true;
		else if (77401L == lEntityOID)
			return true;
		else if (923336728L == lEntityOID)
			return true;
		else if (555679794L == lEntityOID)
			return true;
		else if (563019801L == lEntityOID)
			return true;
		else if (673513478L == lEntityOID)
			return true;
		else if (1103560728L == lEntityOID)
			return true;
		else if (75240L == lEntityOID)
			return true;
		else if (427236L == lEntityOID)
			return true;
		else if (673513478L == lEntityOID)
			return true;
		else if (1079902209L == lEntityOID)
			return true;
		else if (1079902215L == lEntityOID)
			return true;
		else if (1079902218L == lEntityOID)
			return true;
		else if (1079902221L == lEntityOID)
			return true;
		else if (1079902224L == lEntityOID)
			return true;
		else if (281481741664798L == lEntityOID)
			return true;
		else if (281481741664799L == lEntityOID)
			return true;
		else if (281481741664800L == lEntityOID)
			return true;
		else if (281481741664801L == lEntityOID)
			return true;
		else if (281481741664802L == lEntityOID)
			return true;
		else if (281483904942813L == lEntityOID)
			return true;
		else if (281483905008349L == lEntityOID)
			return true;
		else if (281483905008350L == lEntityOID)
			return true;
		else if (281483905008354L == lEntityOID)
			return true;
		else if (281481741664802L == lEntityOID)
			return true;
		else if (281481741664802L == lEntityOID)
			return true;
		else if (281482755375112L == lEntityOID)
			return true;
		else if (606535725L == lEntityOID)
			return true;
		else if (3072393222L == lEntityOID)
			return true;
		else if (667353114L == lEntityOID)
			return true;
		else if (3037593606L == lEntityOID)
			return true;
		else if (281483914117853L == lEntityOID)
			return true;
		else if (743309325L == lEntityOID)
			return true;
		else if (1103560725L == lEntityOID)
			return true;
		else if (75236L == lEntityOID)
			return true;
		else if (1065680941L == lEntityOID)
			return true;
		else if (1065680944L == lEntityOID)
			return true;
		else if (1065680947L == lEntityOID)
			return true;
		else if (1065680950L == lEntityOID)
			return true;
		else if (1065680953L == lEntityOID)
			return true;
		else if (281484034900705L == lEntityOID)
			return true;
		else if (281484034900706L == lEntityOID)
			return true;
		else if (281484034900707L == lEntityOID)
			return true;
		else if (281484034900708L == lEntityOID)
			return true;
		else if (281484034900709L == lEntityOID)
			return true;
		else if (281482755375133L == lEntityOID)
			return true;
		else if (743309320L == lEntityOID)
			return true;
		else if (427239L == lEntityOID)
			return true;
		else if (743309330L == lEntityOID)
			return true;
		else if (281478593839115L == lEntityOID)
			return true;
		else if (3053912068L == lEntityOID)
			return true;
		else if (1103560717L == lEntityOID)
			return true;
		else if (717488183L == lEntityOID)
			return true;
		else if (75232L == lEntityOID)
			return true;
		else if (1079902227L == lEntityOID)
			return true;
		else if (1079902230L == lEntityOID)
			return true;
		else if (1079902233L == lEntityOID)
			return true;
		else if (1079902236L == lEntityOID)
			return true;
		else if (1079902239L == lEntityOID)
			return true;
		else if (281482755375126L == lEntityOID)
			return true;
		else if (717488173L == lEntityOID)
			return true;
		else if (717488236L == lEntityOID)
			return true;
		else if (3019112459L == lEntityOID)
			return true;
		else if (556859410L == lEntityOID)
			return true;
		else if (878116890L == lEntityOID)
			return true;
		else if (1135280134L == lEntityOID)
			return true;
		else if (75229L == lEntityOID)
			return true;
		else if (1079902242L == lEntityOID)
			return true;
		else if (1079902245L == lEntityOID)
			return true;
		else if (1079902248L == lEntityOID)
			return true;
		else if (1079902251L == lEntityOID)
			return true;
		else if (1079902254L == lEntityOID)
			return true;
		else if (281481741664793L == lEntityOID)
			return true;
		else if (281481741664794L == lEntityOID)
			return true;
		else if (281481741664795L == lEntityOID)
			return true;
		else if (281481741664796L == lEntityOID)
			return true;
		else if (281481741664797L == lEntityOID)
			return true;
		else if (854589446L == lEntityOID)
			return true;
		else if (281482755375140L == lEntityOID)
			return true;
		else if (281478685589508L == lEntityOID)
			return true;
		else if (3068526617L == lEntityOID)
			return true;
		else if (555679840L == lEntityOID)
			return true;
		else if (670761017L == lEntityOID)
			return true;
		else if (3060989956L == lEntityOID)
			return true;
		
		// Any OID not matched above counts as outside this module.
		return false;
	}
	//determines whether or not is the newly created entity reffered by the Service Module
	private static boolean isInServiceModule(long lEntityOID) {
		// Only these OIDs make an entity a service-module entity; any other entity is judged by
		// the change and help desk lists alone.
		if (281478453133419L == lEntityOID)
			return true;
		else if (281479039025312L == lEntityOID)
			return true;
		else if (281479039025313L == lEntityOID)
			return true;
		else if (281479039025314L == lEntityOID)
			return true;
		else if (281479039025315L == lEntityOID)
			return true;
		else if (281479039025316L == lEntityOID)
			return true;
		else if (281478453133466L == lEntityOID)
			return true;
		else if (281478453133436L == lEntityOID)
			return true;
		else if (281479039025317L == lEntityOID)
			return true;
		else if (281479039025318L == lEntityOID)
			return true;
		else if (281479039025319L == lEntityOID)
			return true;
		else if (281479039025320L == lEntityOID)
			return true;
		else if (281479039025321L == lEntityOID)
			return true;
		else if (281478419251378L == lEntityOID)
			return true;
		else if (281478419251321L == lEntityOID)
			return true;
		else if (281478419251384L == lEntityOID)
			return true;
		else if (281478426329183L == lEntityOID)
			return true;
		else if (281478574440477L == lEntityOID)
			return true;
		else if (281478576734243L == lEntityOID)
			return true;
		else if (281479178551771L == lEntityOID)
			return true;
		else if (281479178551774L == lEntityOID)
			return true;
		else if (281479178551777L == lEntityOID)
			return true;
		else if (281479221936607L == lEntityOID)
			return true;
		else if (281479221936617L == lEntityOID)
			return true;
		else if (281479221936653L == lEntityOID)
			return true;
		else if (281478980108750L == lEntityOID)
			return true;
		else if (281478983975463L == lEntityOID)
			return true;
		else if (281478983975472L == lEntityOID)
			return true;
		else if (281484155814212L == lEntityOID)
			return true;
		else if (281484155814189L == lEntityOID)
			return true;
		else if (281484269453327L == lEntityOID)
			return true;
		else if (281479084966402L == lEntityOID)
			return true;
		else if (281479084966362L == lEntityOID)
			return true;
		
		return false;
	}
	
	/**
	 * Builds a new AppLicenseInfo from the system session on each call, so the answer reflects the
	 * key at call time and does not depend on initialize; there is no demo-key case here, only
	 * module code 1317 counts.
	 */
	public static boolean isLicensedForService() {
		boolean bLicensed = false;
		AppLicenseInfo li = new AppLicenseInfo(AppWorkflowManager.getSystemSession());
		if (li != null) {
			// A key whose module list is null leaves bLicensed false.
			int[] modules = li.getModules();
			if (modules != null) {
				for (int i = 0; i < modules.length; i++) {
					// The loop stops at the first 1317, so later codes are not examined.
					if (modules[i] == 1317) {
						bLicensed = true;
						break;
					}
				}
			}
		}
		return bLicensed;
	}
}
