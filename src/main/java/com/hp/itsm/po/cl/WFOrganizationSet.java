package com.hp.itsm.po.cl;

import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.sys.AppORB;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppAbstractEntitySet;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppEntitySet;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.slm.cl.WFAgreement;
import com.hp.itsm.srv.ps.ISrvOrganization;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Organization set that validates each organization added under an agreement. A rejection is
 * thrown as an AppMsg, which aborts the add.
 */
public final class WFOrganizationSet extends AppEntitySet
{
	
	// parent and child organizations per organization id
	private Hashtable mapParentAndChildOrg = new Hashtable();
	
	public WFOrganizationSet()
    {
    }

    /**
     * Only sets whose parent is a WFAgreement are checked. Under any other parent, entities are
     * added unchecked.
     */
    protected void beforeAddEntity(IAppEntity entity)
    {
        IAppEntity agreement = getParent();
        if(agreement instanceof WFAgreement)
            receiverOrgCheck((AppEntity)agreement, entity);
        
    }

    private void receiverOrgCheck(AppEntity sla, IAppEntity receiverOrg)
    {
    	AppOID selectedServices = sla.getSubOID(281478510018672L);
    	
    	// If the selected service is itself new, all checks are skipped.
    	if(selectedServices != null && sla.getValueAsEntity(281478510018672L).isNew())
    		return;
    	
        if(selectedServices == null)
        {
            // An agreement without a selected service cannot receive organizations.
            throw AppMsg.create(281478272647420L, AppOIDPool.getOID(281478419251378L));
        }
        else
        {
            AppEntityHome slaHome = sla.getSession().getEntityHome(AppOIDPool.getOID(281478453133419L));
            AppEntityHome agreementHome = sla.getSession().getEntityHome(AppOIDPool.getOID(281478432555117L));
            AppEntityHome agreementOrgHome = sla.getSession().getEntityHome(AppOIDPool.getOID(281478574440477L));
            AppEntityHome organizationHome = sla.getSession().getEntityHome(AppOIDPool.getOID(555155488L));
            AppOID receiverOrgOIDs[] = null;
            AppOID orgsFromServiceStruct[] = null;
            AppEntityHome serviceHome = getParent().getSession().getEntityHome(281478419251378L);
            
            receiverOrgOIDs = getRealOrgsFromSla(sla,receiverOrg);
            if(receiverOrgOIDs == null)
            	return;
        
            // Nothing to check when there are no organizations, or only the added record's
            // organization and it is null.
            if(receiverOrgOIDs.length ==0 || (receiverOrgOIDs[0]==null && receiverOrgOIDs.length==1))
            	return;
            
            orgsFromServiceStruct = getOrgsRecursive(organizationHome, receiverOrgOIDs);
            if(orgsFromServiceStruct==null)
            	return;
            AppWhere where = new AppWhere();
            AppAttributeSelection attrselection = new AppAttributeSelection();
            AppOID servicesIds[] = getServicesRecursive(serviceHome, selectedServices);
            Vector slaIDs = new Vector();
            // The current SLA goes first, so it is always included even if find does not return
            // it. Later ids are added only once.
            slaIDs.addElement((sla.getID()));
            // all SLAs for the selected service and its parent and child services
            where.putValue(2,new AppCriterium(281478510018672L,servicesIds));
            IAppEntitySet result = slaHome.find(attrselection, where, false, false);
            if(result!=null)
            {
            	AppOID[] allExistingSLAs = result.getIdList();
            	for(int i=0;i<allExistingSLAs.length;i++){
            		if(!slaIDs.contains(allExistingSLAs[i]))
            			slaIDs.addElement(allExistingSLAs[i]);
            	}
            }
            AppOID[] arrSLAIDs = new AppOID[slaIDs.size()];
            Enumeration en = slaIDs.elements();
            int index = 0;
            while(en.hasMoreElements())
            	arrSLAIDs[index++]=(AppOID)en.nextElement();
        	// The added record's organization must not already be linked to any of these SLAs. See
        	// checkOrgRelatedToServiceStruct.
        	checkOrgRelatedToServiceStruct((receiverOrg.getSubOID(281478574440484L)),arrSLAIDs, agreementOrgHome, agreementHome, organizationHome);
            
            //Substituting array to Vector
        	Vector receivedAndGiven = new Vector();
            for(int i = 0; i < receiverOrgOIDs.length; i++) 
            	receivedAndGiven.addElement(receiverOrgOIDs[i]);
            int i=0;
            // Rejects the add if any receiver organization also appears among the related
            // organizations collected for the receivers. Only the first match is reported.
            for(i=0;i<orgsFromServiceStruct.length;i++){
            	if(receivedAndGiven.contains(orgsFromServiceStruct[i])){
            		attrselection = new AppAttributeSelection(735969287L);
                	IAppEntity orgEntity = organizationHome.open((orgsFromServiceStruct[i]), attrselection);
            		String orgsID = orgEntity.getValueAsString(AppOIDPool.getOID(735969287L));
                	throw AppMsg.create(281478273171710L,orgsID);
            	}
            }
            checkPersonsRelatedToSLAStruct(sla, orgsFromServiceStruct, receiverOrgOIDs);
        }
    }
    
    
    
    
    /**
     * Throws if serviceProvider is linked to any of the given agreements. The message carries the
     * organization and the agreement names joined by ", ", for example "A, B". Returns quietly on
     * null arguments or no links.
     */
    private void checkOrgRelatedToServiceStruct(AppOID serviceProvider, AppOID[] agreements, AppEntityHome agreementOrgHome, AppEntityHome agreementHome, AppEntityHome organizationHome)
    {
    	if(serviceProvider == null || agreements == null)
    		return;
    	AppAttributeSelection selection = new AppAttributeSelection();
    	selection.putValue(281478574440482L);//Agreement
    	selection.putValue(281478574440484L);//Organization
    	
    	AppWhere where = new AppWhere();
    	AppCriterium criterium = new AppCriterium(281478574440482L,agreements);
    	AppCriterium criterium2 = new AppCriterium(281478574440484L,serviceProvider);
    	where.putValue(1,criterium);
    	where.putValue(1,criterium2);
    	// Both criteria were put under key 1.
    	IAppEntitySet result = agreementOrgHome.find(selection, where, false, false);
    	String organization = null;
    	if(result!=null)
    	{
    		AppOID allAgreementProviderRelations[] = null;
    		allAgreementProviderRelations = result.getIdList();
    		if(allAgreementProviderRelations.length>0)
    		{
    			String  agreementsNames = "";
    			for(int i=0;i<allAgreementProviderRelations.length;i++){
    				AppAttributeSelection attrselection = new AppAttributeSelection(281478432555124L);
    				IAppEntity agreement = agreementHome.open((AppOID)result.getAttributeValue(allAgreementProviderRelations[i],281478574440482L),attrselection);
    				if(i==0)
    				agreementsNames=agreement.getValueAsString(AppOIDPool.getOID(281478432555124L));
    				else
    				agreementsNames= (agreementsNames)+", "+ agreement.getValueAsString(AppOIDPool.getOID(281478432555124L));
    			}
    			AppOID org =serviceProvider;
    			AppAttributeSelection attrselection = new AppAttributeSelection(735969287L);
            	IAppEntity orgEntity = organizationHome.open(org, attrselection);
        		organization = orgEntity.getValueAsString(AppOIDPool.getOID(735969287L));
    			throw AppMsg.create(281478273171708L,new Object[]{organization,agreementsNames});
    		}
    	}
    	
    }
    
    // Returns the organizations linked to the given Sla, including pending changes and the organization being added
    private AppOID[] getRealOrgsFromSla(AppEntity sla, IAppEntity receiverOrg)
    {
    	AppEntityHome organizationHome = null;
    	
    	AppAttributeSelection selection = new AppAttributeSelection();
    	selection.putValue(281478574440484L);//Organization
    	
    	AppWhere where = new AppWhere();
    	AppCriterium criterium = new AppCriterium(281478574440482L,sla.getID());
    	where.putValue(1,criterium);
    	
    	organizationHome = sla.getSession().getEntityHome(AppOIDPool.getOID(281478574440477L));
    	IAppEntitySet result = organizationHome.find(selection, where, false, false);
    	AppOID allAgreementProviderRelations[] = null;
    	allAgreementProviderRelations = result.getIdList();
    	
    	Vector orgsFromProviderRequestedByAgreement = new Vector();
    	
    	for(int i=0;i<allAgreementProviderRelations.length;i++)
    	{
    		orgsFromProviderRequestedByAgreement.addElement(result.getAttributeValue(allAgreementProviderRelations[i],281478574440484L));
    	}
    	// Pending deletions are removed before pending additions are appended. The added record's
    	// organization is appended last even when it is null; the caller handles a single null
    	// entry.
    	Vector receivedAndGiven = adjustOrganizations(sla, orgsFromProviderRequestedByAgreement);
        receivedAndGiven.addElement(receiverOrg.getSubOID(281478574440484L));
    	
    	AppOID orgsReceivedAndGiven[] = new  AppOID[receivedAndGiven.size()];
    	Enumeration orgs2 = receivedAndGiven.elements();
    	int i=0; 
    	while(orgs2.hasMoreElements())
        {
    		AppOID currOrg = (AppOID) orgs2.nextElement();
    		orgsReceivedAndGiven[i++]=currOrg;
        }
    	
    	return orgsReceivedAndGiven;
    }
    
    
    
    private Vector adjustOrganizations(AppEntity sla, Vector orgsFromProviderRequestedByAgreement)
    {
    	// only the first organization set is taken into account
    	Vector slss = sla.getEntitySets();
    	Enumeration enumSets = slss.elements();
    	Vector addedOrgs = new Vector();
    	Vector deletedOrgs = new Vector();
    	while(enumSets.hasMoreElements())
    	{
    		AppAbstractEntitySet es = (AppEntitySet)enumSets.nextElement();
			if(es instanceof WFOrganizationSet)
			{
				AppOID organizations[] = {AppOIDPool.getOID(281478574440484L),AppOIDPool.getOID(21L)};
            	Enumeration ardsets = es.getAddedRecordsEntities();
                while(ardsets.hasMoreElements())
                {
                	AppEntity eorg = (AppEntity) ardsets.nextElement();
                    AppOID orgId = (AppOID) eorg.getValue(organizations);
                    if(orgId!=null)
                    	addedOrgs.addElement(orgId);
                        
                }
                ardsets = es.getDeletedRecordsEntities();
                while(ardsets.hasMoreElements())
                {
                	AppEntity eorg = (AppEntity) ardsets.nextElement();
                    AppOID orgId = (AppOID) eorg.getValue(organizations);
                    if(orgId!=null)
                    	deletedOrgs.addElement(orgId);
                        
                }
                Enumeration deletedEnum = deletedOrgs.elements(); 
                while(deletedEnum.hasMoreElements()){
            		Object delOrg = deletedEnum.nextElement();
                	// removeElement removes only the first equal entry, so a duplicated
                	// organization keeps one copy per extra occurrence.
                	orgsFromProviderRequestedByAgreement.removeElement((delOrg));
                }
                deletedEnum = addedOrgs.elements(); 
                while(deletedEnum.hasMoreElements()){
            		Object delOrg = deletedEnum.nextElement();
            		orgsFromProviderRequestedByAgreement.addElement((delOrg));
                }
                break;
			}
    	}
		return orgsFromProviderRequestedByAgreement;
    }
    
    
    /**
     * Returns the union of the parent and child lists for the given organizations, without
     * duplicates and in first-seen order. Null input, or a single null id, gives null. Null ids
     * are skipped. Ids found in mapParentAndChildOrg use that entry; all others are fetched in one
     * server call. If nothing is found, the result is an empty array.
     */
    private AppOID[] getOrgsRecursive(AppEntityHome searchHome,AppOID[] orgsIds) 
	{
    	// if all receiver are new orgs.
    	if(orgsIds == null)
    		return null;
    	if(orgsIds.length == 1 && orgsIds[0] == null)
    		return null;
    	Vector allOrgs = new Vector();
		AppOID orgOid = null;
		// Sized for the case where every id misses the map, then trimmed to infoInxRootOrgs
		// entries below.
		AppOID  rootAndOnlyNotFoundOrgs[] = new AppOID[orgsIds.length];
		int infoInxRootOrgs = 0;
		for (int i=0; i<orgsIds.length; i++) 
		{
			orgOid = orgsIds[i];
			if (orgOid != null) 
			{
				Vector orgIDs = (Vector)mapParentAndChildOrg.get(orgOid);
				if (orgIDs != null) 
				{
					addRecursiveOrgs(allOrgs, orgIDs);
				} 
				else 
				{
					rootAndOnlyNotFoundOrgs[infoInxRootOrgs] = orgOid;
					infoInxRootOrgs++;
				}
			}
		}
		// organizations not in the cache are looked up on the server
		if(infoInxRootOrgs>0){
			AppOID strippedArray[] = new AppOID[infoInxRootOrgs];
			System.arraycopy(rootAndOnlyNotFoundOrgs,0,strippedArray,0,infoInxRootOrgs);
			Hashtable hstOrgs = ((ISrvOrganization) AppORB.proxyOf(ISrvOrganization.class)).findParentAndChildOrganizations(strippedArray);
			if (hstOrgs != null) 
			{
				Enumeration enuKey = hstOrgs.keys();
				while (enuKey.hasMoreElements()) 
				{
					Vector orgIDs = (Vector)hstOrgs.get((AppOID)enuKey.nextElement());
					addRecursiveOrgs(allOrgs, orgIDs);
				}
			}
		}
		Enumeration eIDs = allOrgs.elements();
		AppOID orgsRecursive[]= new AppOID[allOrgs.size()];
		int i = 0;
		while ( eIDs.hasMoreElements()) 
		{
			orgsRecursive[i]= (AppOID)eIDs.nextElement();
			i++;
		}
		return orgsRecursive;
    }
	

    
    
    /**
     * Appends only ids not yet in allOrgsIDs. The contains check is linear, so merging is
     * quadratic in the list sizes.
     */
    private void addRecursiveOrgs(Vector allOrgsIDs, Vector orgIDs) 
    {
      Enumeration enumIDs = null;
      if (orgIDs != null && !orgIDs.isEmpty())
      {  
        enumIDs = orgIDs.elements();
        while (enumIDs.hasMoreElements()) 
        {
          Object orgId = enumIDs.nextElement();
          if (!allOrgsIDs.contains(orgId))
            allOrgsIDs.addElement(orgId); 
        } 
       }
    }
    
    
    // the given service together with its parent and child services
    private AppOID[] getServicesRecursive(AppEntityHome searchHome,AppOID servicesID) 
   	{
       	Vector allServicesIDs = new Vector();
    	AppWhere w = new AppWhere();
    	AppAttributeSelection sel = new AppAttributeSelection();
    	IAppEntitySet eSet = searchHome.find(sel, w, false, false);
    	IAppEntity eSrvStr = null; 
    	if (eSet!=null) 
    	{
    		eSrvStr = eSet.open(servicesID, sel);
    		if (eSrvStr==null)
    			return null;
    		allServicesIDs.addElement(servicesID);
    		Vector parentServiceIDs = eSrvStr.getParents();
    		// A parent or child list whose first element is null is skipped entirely.
    		if ((parentServiceIDs!=null) && ((parentServiceIDs.size()>=1) && (parentServiceIDs.firstElement()!=null))) 
    		{
    			Enumeration eIDs = parentServiceIDs.elements();
    			while ( eIDs.hasMoreElements()) 
    			{
    				Object relatedID = eIDs.nextElement();
    				if(!allServicesIDs.contains(relatedID))
    					allServicesIDs.addElement(relatedID);
    			}	
    		}
    		Vector childServiceIDs = eSrvStr.getChildren();
    		if ((childServiceIDs!=null) && ((childServiceIDs.size()>=1) && (childServiceIDs.firstElement()!=null))) 
    		{
    			Enumeration eIDs = childServiceIDs.elements();
    			while ( eIDs.hasMoreElements()) 
    			{
    				Object relatedID = eIDs.nextElement();
    				if (!allServicesIDs.contains(relatedID))
    					allServicesIDs.addElement(relatedID);
    			}	
    		}
    	}
		Enumeration eIDs = allServicesIDs.elements();
		AppOID servicesRecursive[]= new AppOID[allServicesIDs.size()];
		int i = 0;
		while ( eIDs.hasMoreElements()) 
		{
			servicesRecursive[i]= (AppOID)eIDs.nextElement();
			i++;
		}
		return servicesRecursive;
    }
    
    
	/**
	 * Throws if any requester linked to this SLA belongs to one of the receiver organizations or
	 * their related organizations. Only the first match is named in the message. The search array
	 * lists receivers first; an organization can appear in it twice.
	 */
	private void checkPersonsRelatedToSLAStruct(IAppEntity sla, AppOID[] filterOrgs, AppOID[] receivedAndGiven)
    {
    	int count = receivedAndGiven.length + filterOrgs.length;
    	int p=0;
    	AppOID orgsToSearch[] = new AppOID[count];
    	for(int j=0;j<receivedAndGiven.length;j++){
    		orgsToSearch[p]=receivedAndGiven[j];
    		p++;
    	}
    	for(int j=0;j<filterOrgs.length;j++){
    		orgsToSearch[p]=filterOrgs[j];
    		p++;
    	}
    	AppEntityHome requesterHome = null;
    	AppCriterium criter = null;
    	AppWhere where = null;
    	AppAttributeSelection selection = null;

    	requesterHome = sla.getSession().getEntityHome(AppOIDPool.getOID(555155484L));
    	selection = new AppAttributeSelection();
    	AppCriterium crit1;
    	selection.putValue(281478576734248L);
    	where = new AppWhere();
    	crit1 = new AppCriterium(281478576734246L, sla.getID());
    	criter = new AppCriterium(787873913L, orgsToSearch);
    	
    	where.putValue(1, crit1);
    	where.putValue(1, criter);
    	
    	IAppEntitySet result = requesterHome.find(selection, where, false, false);

    	AppOID selectedServiceStruct[] = result.getIdList();

    	if(selectedServiceStruct.length > 0)
        {
    		AppAttributeSelection attrselection = new AppAttributeSelection(757989495L);
        	IAppEntity requesterEntity = requesterHome.open((AppOID)result.getAttributeValue(selectedServiceStruct[0],281478576734248L), attrselection);
        	String currentSelectedService = requesterEntity.getValueAsString(AppOIDPool.getOID(757989495L));
            throw AppMsg.create(281478273171712L,currentSelectedService);
        }
    }
    
    
    }
