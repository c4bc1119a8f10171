/*
 * Validates and completes a relation record that links a source record to one other record through
 * one of four link attributes. The source is the owner of the set holding this record. Without
 * such a set, beforeInsert infers the source type from which links are filled. Each link setter,
 * and initialize, recomputes which link attributes stay enabled. validateRecord fills either
 * 923336769 or 78187 from the other through getReverseRelation. relationUnique rejects duplicates
 * among both stored records and unsaved records of the parent set.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.AppUtilities;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.SpecificSet;

public class WFServiceEventRelation extends Entity {

  final static public String REVISION = "$Revision: 33 $";

	/**
	 * Registers a setter for each of the four link attributes; each setter stores the value and
	 * then recomputes the enabled state.
	 */
	protected void register() {
		super.register();
		
		registerSpecificSet(166265L, new SpecificSet() {
			public void set(Object value) {
				setChange(value);
			}
		});
		
		registerSpecificSet(936837137L, new SpecificSet() {
			public void set(Object value) {
				setIncident(value);
			}
		});
		
		registerSpecificSet(936837135L, new SpecificSet() {
			public void set(Object value) {
				setProblem(value);
			}
		});
		
		registerSpecificSet(936837133L, new SpecificSet() {
			public void set(Object value) {
				setServicecall(value);
			}
		});
	}

  /**
   * Computes the enabled state once when the record is opened, before any setter runs.
   */
  public void initialize()
  {
    super.initialize();
    enableDisableItems();
  }
  
  /**
   * Inside a parent set, attribute 78191 defaults to the parent's entity id; with no parent,
   * getSeRelationFromID returns 0 and no default is set.
   */
  public void afterCreate() {
    super.afterCreate();
    if(getSeRelationFromID() != 0){
      setDefault(AppOIDPool.getOID(78191L), AppOIDPool.getOID(getSeRelationFromID()));
    }
    
  }

  // Prevent users selecting two service requests where one relates to the other
  private void enableDisableItems()
  {
    long fromEntity = getSeRelationFromID();
    
    long toEntity = getSeRelationToID();
    long currentEntity = toEntity;
    // A link stays enabled only while no link is filled (currentEntity 0) or it is the filled one,
    // and only if the parent's entity id differs from the id paired with that link. Example:
    // parent 724041768 with 936837137 filled gives currentEntity 936837137, so only 936837137
    // stays enabled and 166265 is disabled outright.
    if (fromEntity != 0)
    {
      // disable ‘to’ from list if ‘to’ is not the currentEntity and exists
      //1. CHANGE = 166265;
      setEnabled(166265L, ((currentEntity == 0 || (currentEntity == 166265L)) 
    		  				&& (fromEntity != 724041768L)));

      //2. INCIDENT = 936837137;
      setEnabled(936837137L, ((currentEntity == 0 || (currentEntity == 936837137L)) 
      							&& (fromEntity != 743309320L)));

      //3. PROBLEM = 936837135;
      setEnabled(936837135L, ((currentEntity == 0 || (currentEntity == 936837135L)) 
    		  					&& (fromEntity != 717488173L)));

      //4. SERVICECALL = 936837133;
      setEnabled(936837133L, ((currentEntity == 0 || (currentEntity == 936837133L)) 
									&& (fromEntity != 563019801L)));
    }
  }

  /**
   * Returns the owner of the set holding this record, or null when there is no set; getParent must
   * return an IAppEntitySet or the cast throws ClassCastException.
   */
  private IAppEntity getSeRelationFrom()
  {
    IAppEntitySet parent = (IAppEntitySet) getParent();
    if (parent != null) {
      return parent.getParent();
    }
    return null;
  }

  /**
   * Callers treat 0 as "no source record".
   */
  private long getSeRelationFromID()
  {
    if (getSeRelationFrom() != null) {
      return getSeRelationFrom().getEntity().longValue();
    }
    return 0;
  }
  
  /**
   * Tests the links in the fixed order 166265, 936837137, 936837135, 936837133 and returns the
   * first filled one whose paired entity id is not the parent's; 0 when none qualifies. Example:
   * parent 743309320 with only 936837137 filled yields 0.
   */
  private long getSeRelationToID()
  {
    AppOID changeID = getSubOID(166265L);
    AppOID incidentID = getSubOID(936837137L);
    AppOID problemID = getSubOID(936837135L);
    AppOID serviceCallID = getSubOID(936837133L);

    if((changeID != null) && (getSeRelationFromID() != 724041768L))
      return 166265L;
    if((incidentID != null) && (getSeRelationFromID() != 743309320L))
      return 936837137L;
    if((problemID != null) && (getSeRelationFromID() != 717488173L))
      return 936837135L;
    if((serviceCallID != null) && (getSeRelationFromID() != 563019801L))
      return 936837133L;
    
    return 0;
  }

  /**
   * Each setter stores the value first, so enableDisableItems sees the new link when it
   * recomputes.
   */
  final void setChange(Object value) {
		standardSetValue(166265L, value);
		enableDisableItems();
	}

  final void setIncident(Object value) {
    standardSetValue(936837137L, value);
    enableDisableItems();
  }
  
  final void setProblem(Object value) {
    standardSetValue(936837135L, value);
    enableDisableItems();
  }
  
  final void setServicecall(Object value) {
    standardSetValue(936837133L, value);
    enableDisableItems();
  }
  
  /**
   * Returns false when another record has the same 923336769 value and the same four link values,
   * checking stored records by query and then unsaved records of the parent set.
   */
  private boolean relationUnique()
  {
    IAppEntitySet parent = (IAppEntitySet) getParent();
    AppOID thisRelation = getSubOID(923336769L);
    AppOID serviceCallID = null;
    AppOID incidentID = null;
    AppOID problemID = null;
    AppOID changeID = null;
    
    // The parent's own id fills the criterion for the link of its type, since the parent is that
    // end of the relation; with an unmatched parent type, all four come from this record.
    if(getSeRelationFrom() instanceof WFServiceCall) {
    	serviceCallID = getSeRelationFrom().getID();
    	incidentID = getSubOID(936837137L);
    	changeID = getSubOID(166265L);
    	problemID = getSubOID(936837135L);
    } else if(getSeRelationFrom() instanceof WFIncident) {
    	incidentID = getSeRelationFrom().getID();
    	changeID = getSubOID(166265L);
    	problemID = getSubOID(936837135L);
    	serviceCallID = getSubOID(936837133L);
    }  else if(getSeRelationFrom() instanceof WFProblem) {
    	problemID = getSeRelationFrom().getID();
    	incidentID = getSubOID(936837137L);
    	changeID = getSubOID(166265L);
    	serviceCallID = getSubOID(936837133L);
    } else if(getSeRelationFrom() instanceof WFChange) {
    	changeID = getSeRelationFrom().getID();
    	problemID = getSubOID(936837135L);
    	serviceCallID = getSubOID(936837133L);
    	incidentID = getSubOID(936837137L);
    } else {
    	// no parent: the relation's own links
    	serviceCallID = getSubOID(936837133L);
    	incidentID = getSubOID(936837137L);
    	problemID = getSubOID(936837135L);
    	changeID = getSubOID(166265L);
    }
    
    
    AppWhere where = new AppWhere (923336769L, thisRelation);
    AppCriterium serviceCall = new AppCriterium (936837133L, serviceCallID);
    AppCriterium incident = new AppCriterium (936837137L, incidentID);
    AppCriterium problem = new AppCriterium (936837135L, problemID);
    AppCriterium change = new AppCriterium (166265L, changeID);
    
    where.putValue(1 , serviceCall);
    where.putValue(1 , incident);
    where.putValue(1 , problem);
    where.putValue(1 , change);
    AppCriterium self = new AppCriterium (21L, getID()); // not the relation itself
    self.setNegator(true);
    where.putValue(1 , self);
    
    // Any stored match is already a duplicate, so the in-memory pass is skipped.
    if(this.getHome().count(where) > 0)
      return false;
    // The in-memory pass needs a parent set and a filled target link, because it compares the
    // value of that link attribute.
    if(parent != null && getSeRelationToID() > 0)
    {
      AppOID[] [] ids = new AppOID [3] [];
      ids [0] = parent.getUpdatedRecords();
      ids [1] = parent.getNewRecords();
      ids [2] = parent.getAddedRecords();
      for(int i=0; i<3; i++)
      {
        for(int j=0; j<ids[i].length; j++)
        {
          IAppEntity entity = parent.open(ids [i] [j], this.getSelection());
          AppOID seRelationID = entity.getSubOID (923336769L);
          AppOID seRelationToID = entity.getSubOID(getSeRelationToID());
          
          // A record counts as a duplicate when its id differs from this one by value, its
          // 923336769 matches, and its target link value matches.
          if((entity.getID() != null) && (entity.getID().longValue() != getID().longValue())
             && AppUtilities.equals(thisRelation, seRelationID) && 
              AppUtilities.equals(getSubOID(getSeRelationToID()), seRelationToID))
            return false;
        }
      }
    }
    return true;
  }
  
	public void validateRecord() {
		super.validateRecord();
		
		// When 78191 is set and differs from the parent's id, including the no-parent case of 0,
		// 78187 is required and 923336769 is derived from it; otherwise 923336769 is required and
		// 78187 is derived.
		if((getSubOID(78191L) != null) && (getSeRelationFromID()
				!= getSubOID(78191L).longValue())) {
			if (getSubOID (78187L) == null)
				throw AppMsg.create (1L, getEntity(), new AppOID[] {AppOIDPool.getOID (923336769L)});
			AppOID relationType = getRelationType();
			setValue(AppOIDPool.getOID(923336769L), relationType, true, false);
		} else {
			if (getSubOID (923336769L) == null)
				throw AppMsg.create (1L, getEntity(), new AppOID[] {AppOIDPool.getOID (923336769L)});
			AppOID reverseRelationType = getReverseRelationType();
			setValue(AppOIDPool.getOID(78187L), reverseRelationType, true, false);
		}
	
		  // With a parent, validation ends in this branch either way; uniqueness for that case is
		  // checked in beforeInsert.
		  if(getSeRelationFromID() != 0)
		  {
		    int selected = 0;
		    AppOID [] oids = new AppOID [] {AppOIDPool.getOID (166265L),
		                                    AppOIDPool.getOID (936837137L),
		                                    AppOIDPool.getOID (936837135L),
		                                    AppOIDPool.getOID (936837133L)};
		    
		    for(int i=0; i<oids.length; i++)
		    {
		      if(getSubOID(oids [i].longValue()) != null)
		        selected++;
		    }
		    
		    if(selected == 1)
		      throw AppMsg.create(368056L, getEntity());
		    else
		      return;
		  }
		  else if(getSeRelationToID() == 0)
		  {
		    // Without a parent, a record with no usable target link is rejected before the
		    // uniqueness query runs.
		    throw AppMsg.create(368056L, getEntity());
		  }
      else if(!relationUnique())
      {
        throw AppMsg.create(78512L, getEntity());
      }
	}
	
	public void beforeInsert() {
    super.beforeInsert();
    // Records under a parent get their uniqueness check here, because validateRecord returns
    // before relationUnique in that case.
    if((getSeRelationFromID() != 0) && !relationUnique())
      throw AppMsg.create(78512L, getEntity());
    
    // 78187 is set to the id held in attribute 154013 of the record named by 923336769, the same
    // lookup as getReverseRelation.
    AppOID seRelationID = getSubOID(923336769L);
    if (seRelationID != null)
    {
      AppAttributeSelection empty = new AppAttributeSelection();
      AppAttributeSelection sel = new AppAttributeSelection(154013L, empty);

    AppEntityHome ServiceEventRelationsHome = getSession().getEntityHome(923336711L);
    IAppEntity seReverseInverseRel = ServiceEventRelationsHome.open (seRelationID, sel);

      AppOID inverseRelationID = ((IAppEntity) seReverseInverseRel.getValue(AppOIDPool.getOID(154013L))).getID();
      
      setValue(AppOIDPool.getOID(78187L), inverseRelationID, false, false);
    }
    
    if(getSeRelationFromID() != 0)
    {
      setDefault(AppOIDPool.getOID(78191L), AppOIDPool.getOID(getSeRelationFromID()));
    }
    else
    {
      long seEntityID = 0;
    
      long toEntityID = getSeRelationToID();
      AppOID changeID = getSubOID(166265L);
      AppOID incidentID = getSubOID(936837137L);
      AppOID problemID = getSubOID(936837135L);
      AppOID serviceCallID = getSubOID(936837133L);
      // Picks the first filled link other than the target, in a fixed order per target, and maps
      // it to its paired entity id; if none is filled, the target's own paired id is used.
      // Example: target 166265 with 936837135 also filled gives 717488173.
      if(toEntityID == 166265L)
      {
        if(incidentID != null)
          seEntityID = 743309320L;
        else if(problemID != null)
          seEntityID = 717488173L;
        else if(serviceCallID != null)
          seEntityID = 563019801L;
        else
          seEntityID = 724041768L;
      }
      else if(toEntityID == 936837135L)
      {
        if(incidentID != null)
          seEntityID = 743309320L;
        else if(changeID != null)
          seEntityID = 724041768L;
        else if(serviceCallID != null)
          seEntityID = 563019801L;
        else
          seEntityID = 717488173L;
      }
      else if(toEntityID == 936837133L)
      {
        if(incidentID != null)
          seEntityID = 743309320L;
        else if(problemID != null)
          seEntityID = 717488173L;
        else if(changeID != null)
          seEntityID = 724041768L;
        else
          seEntityID = 563019801L;
      }
      else if(toEntityID == 936837137L)
      {
        if(changeID != null)
          seEntityID = 724041768L;
        else if(problemID != null)
          seEntityID = 717488173L;
        else if(serviceCallID != null)
          seEntityID = 563019801L;
        else
          seEntityID = 743309320L;
      }
      
      // A target of 0 leaves seEntityID at 0, so 78191 is not defaulted.
      if(seEntityID != 0)
      {
    	  setDefault(AppOIDPool.getOID(78191L), AppOIDPool.getOID(seEntityID));
      }
    }
  }

  /**
   * Opens the record with the given id from home 923336711, loading only attribute 154013, and
   * returns the id of the entity held there; validateRecord checks the source attribute for null
   * before calling.
   */
  private AppOID getReverseRelation(AppOID relationID)
  {
	  AppAttributeSelection empty = new AppAttributeSelection();
	  AppAttributeSelection sel = new AppAttributeSelection(154013L, empty);

	  AppEntityHome ServiceEventRelationsHome = getSession().getEntityHome(923336711L);
      IAppEntity seReverseInverseRel = ServiceEventRelationsHome.open (relationID, sel);
      return ((IAppEntity) seReverseInverseRel.getValue(AppOIDPool.getOID(154013L))).getID();
  }

  /**
   * getReverseRelationType and getRelationType run the same lookup in opposite directions:
   * 923336769 to 78187, and 78187 to 923336769.
   */
  private AppOID getReverseRelationType() {
	  AppOID seRelationID =  getSubOID(923336769L);
	  return getReverseRelation(seRelationID);
	}

  private AppOID getRelationType() {
	  AppOID seReverseInvRelationID =  getSubOID(78187L);
	  return getReverseRelation(seReverseInvRelationID);
	}
}
