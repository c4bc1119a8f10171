package com.hp.itsm.slm.cl;

import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.SpecificSet;

import java.util.Vector;

/**
 * The workflow specific implementation of a service relation. The implementation provides
 * additional methods which are available after an object has been fetched by the workflow
 * framework.
 * <br><br>
 * Collecting of services and the related parent child relationship.
 */
public class WFServiceRelation
  extends com.hp.idk.rep.Entity
{
  /**
   * Relation set this relation is checked against. Filled by getThisParentSet and dropped there
   * whenever the relation has no parent and a service ID is given.
   */
  private IAppEntitySet lazyCachedParentSet = null;

  public static final String
    REVISION = "$Revision: 5 $";


  protected void register()
  {
    super.register();

    // Routes generic sets of both service attributes through setServiceTo and setServiceFrom, so
    // every change runs the consistency check.
    registerSpecificSet(281484155814192L, new SpecificSet()
    {
      public void set(Object toValue)
      {
        setServiceTo(toValue);
      }
    });

    registerSpecificSet(281484155814206L, new SpecificSet()
    {
      public void set(Object fromValue)
      {
        setServiceFrom(fromValue);
      }
    });
  }


  /**
   * Updates the attribute ServiceFrom. A series of consistency checks is done by means of
   * private method checkConsistency.
   *
   * @param fromValue attribute content
   */
  public void setServiceFrom(Object fromValue)
  {
    // The value is stored before the check, so when the check throws, the attribute already holds
    // the new value.
    standardSetValue(281484155814206L, fromValue);

    AppOID toPID = getSubOID(281484155814192L);
    // With one side still empty the check is deferred; beforeSave repeats it with both stored
    // values.
    if(toPID == null)
    {
      // If ServiceTo is not set then there is nothing to be done, for now.
      return;
    }

    checkConsistency(fromValue, toPID);
  }


  /**
   * Updates the attribute ServiceTo. A series of consistency checks is done by means of
   * private method checkConsistency.
   *
   * @param toValue attribute content
   */
  public void setServiceTo(Object toValue)
  {
    standardSetValue(281484155814192L, toValue);

    AppOID fromPID = getSubOID(281484155814206L);
    if(fromPID == null)
    {
      // If ServiceFrom is not set then there is nothing to be done, for now.
      return;
    }

    checkConsistency(fromPID, toValue);
  }


  /**
   * Reports an error in case the specified fromValue and toValue violates against any
   * consistency rule. Following cases are checked:<br>
   * <ul>
   * <li> ServiceFrom and ServiceTo have to be specified
   * <li> There are no self-referencing relations allowed, i.e. ServiceFrom and ServiceTo
   *      must not be identical
   * <li> The parent service of the relation set must have an ID and must be one of the
   *      two services
   * <li> The service types of the parent service and the other service may be combined
   * <li> The new relation does not violate the existing relation structure
   * <li> There is no existing relation of the same parent-child context.
   * <li> There is no reversed relation of the same parent-child context.
   * </ul>
   *
   * @param fromValue attribute content ServiceFrom
   * @param toValue attribute content ServiceTo
   */
  private void checkConsistency(Object fromValue, Object toValue)
  {
    // IDs of newly set PIDs
    AppOID fromOID = null;
    AppOID toOID = null;

    // Local working storage
    IAppEntity otherEntity = null; // The related entity (e.g. "from entity" if
                                   // working on the "to entity").
    IAppEntity parentEntity;       // Parent entity of the interesting relation set
    boolean otherEntityNew;


    // A missing side is rejected here with the missing-value message.
    if(fromValue == null || toValue == null)
    {
      throw AppMsg.create(281484575506765L);
    }

    // Values may be entities or OIDs; any other type leaves the OID null.
    if(fromValue instanceof IAppEntity)
    {
      fromOID = ((IAppEntity)fromValue).getID();
    }
    else if(fromValue instanceof AppOID)
    {
      fromOID = (AppOID)fromValue;
    }

    if(toValue instanceof IAppEntity)
    {
      toOID = ((IAppEntity)toValue).getID();
    }
    else if(toValue instanceof AppOID)
    {
      toOID = (AppOID)toValue;
    }

    // A null from OID (unsupported value type) and a self-reference both produce the same
    // self-reference message.
    if(fromOID == null || fromOID.equals(toOID))
    {
      throw AppMsg.create(281484381126983L);
    }

    // The first check passed.
    // From here on it can be assumed that from and to are both set and different.

    IAppEntitySet relationSet = getThisParentSet(fromOID);
    // The set comes from this relation's parent or, for a detached relation, from the opened
    // from-service; its parent is the service owning the relations.
    parentEntity = relationSet.getParent();

    otherEntity = null;
    otherEntityNew = false;

    AppOID parentEntityID = parentEntity.getID();
    if(parentEntityID == null)
    {
      // Parent entity ID not defined. Should not happen.
      throw AppMsg.create(281484575506763L);
    }

    // The parent must be one side of the relation; the other side is the entity to check. If it is
    // neither, otherEntity stays null and the error at the end is thrown.
    if(parentEntityID.equals(fromOID))
    {
      if(toValue instanceof IAppEntity)
      {
        otherEntity = (IAppEntity)toValue;
        // Only entity values can be new; a service opened by OID is always existing, so
        // otherEntityNew stays false for it.
        otherEntityNew = otherEntity.isNew();
      }
      else if(toValue instanceof AppOID)
      {
        // Open "to entity"
        AppEntityHome otherHome = getSession().getEntityHome(281478419251378L);

        // Loads the type attribute read by checkServiceType and the set read by
        // checkRelationStructure.
        AppAttributeSelection sel = new AppAttributeSelection();
        sel.putValue(281484135235657L);
        sel.putValue(281484158894405L, new AppAttributeSelection());

        otherEntity = otherHome.open((AppOID)toValue, sel);
      }
    }
    else if(parentEntityID.equals(toOID))
    {
      if(fromValue instanceof IAppEntity)
      {
        otherEntity = (IAppEntity)fromValue;
        otherEntityNew = otherEntity.isNew();
      }
      else if(fromValue instanceof AppOID)
      {
        // Open "from entity"
        AppEntityHome otherHome = getSession().getEntityHome(281478419251378L);

        AppAttributeSelection sel = new AppAttributeSelection();
        sel.putValue(281484135235657L);
        sel.putValue(281484158894405L, new AppAttributeSelection());

        otherEntity = otherHome.open((AppOID)fromValue, sel);
      }
    }

    if(otherEntity != null)
    {
      // The type check also runs for a new other service; only the later checks are skipped for
      // it.
      checkServiceType(parentEntity, otherEntity);

      // A new service has no stored relations, so the structure, duplicate and reverse checks can
      // only pass and are skipped.
      if(otherEntityNew)
      {
        // A new unrelated service has been specified in the "other side" of the newly
        // related service. This means that the output of all the following tests are
        // predestinated.
        return;
      }

      AppOID searchedParentOID = null;
      // A new parent has no stored relations to search, so the first existing service above it is
      // used instead.
      searchedParentOID = (parentEntity.isNew()
                            ? getFirstExistingParentEntity(this)
                            : parentEntityID);

      if(searchedParentOID != null)
      {
        // In case the parent is new the parent ID for a meaningful check is retrieved
        // from the first existing entity above it. If there is none the structure check
        // is skipped.
        checkRelationStructure(searchedParentOID, otherEntity.getID());
      }

      // Duplicates in this set are checked before reverse relations in the opposite set.
      checkAlreadyRelated(relationSet, otherEntity.getID());
      checkReverseRelatedSet(relationSet, otherEntity.getID());
    }
    else
    {
      // Reached when the parent is neither side or the other value has an unsupported type.
      throw AppMsg.create(281484575506761L);
    }
  }


  /**
   * Traverses recursively upwards the tree of parents following an expression like this:<br>
   * <code>getParent().getParent().getParent()...</code><br>
   * The traversal stops in the first parent which has an existing ID.
   * If the upper most parent has a non-existing ID, e.g. in the case a just recently
   * inserted service in the UI is about to be related, the method will return null.
   *
   * @param entity relation whose parents will be evaluated.
   * @return existing ID or null
   */
  private AppOID getFirstExistingParentEntity(WFServiceRelation entity)
  {
    // The casts require this relation to sit in a set whose parent is a service. Recursion stops
    // at the first non-new service, or returns null once the chain no longer leads through a
    // relation.
    IAppEntitySet parentSet = (IAppEntitySet)entity.getParent();
    IAppEntity parentEntity = parentSet.getParent();
    if(parentEntity.isNew())
    {
      Object upperParent = parentEntity.getParent();
      if(upperParent instanceof WFServiceRelation)
      {
        return getFirstExistingParentEntity((WFServiceRelation)upperParent);
      }
      else
      {
        return null;
      }
    }
    else
    {
      return parentEntity.getID();
    }
  }


  /**
   * Reports an error in case the service type of the other entity does not comply with the
   * service type of the parent service. Since existing relations cannot be changed one of
   * the specified entities already is the parent. Therefore it is enough to do this check
   * only for the other entity.
   *
   * @param parentEntity parent service of the relation set
   * @param otherEntity the related service
   */
  private void checkServiceType(IAppEntity parentEntity, IAppEntity otherEntity)
  {
    if(parentEntity == null || otherEntity == null)
    {
      // This error case must not happen because it is checked already up in the calling chain of the methods.
      throw AppMsg.create(281484575506765L);
    }

    AppOID otherType = otherEntity.getSubOID(281484135235657L);
    // getType maps a null type to the functional service and an unknown type to null; null skips
    // the loop below and ends in the error.
    IServiceType parentServiceType = WFServiceType.getType(parentEntity.getSubOID(281484135235657L));

    if(parentServiceType != null && otherType != null)
    {
      // Allowed service type IDs of other services
      AppOID[] allowedServiceTypesForRelations = parentServiceType.getAllowedServiceTypesForRelations();

      // For example, an underpinning parent allows exactly one type, so any other type of the
      // other service is rejected.
      for(int i = 0; i < allowedServiceTypesForRelations.length; ++i)
      {
        if(otherType.equals(allowedServiceTypesForRelations[i]))
        {
          // otherType is allowed in combination with the parent service type
          return;
        }
      }
    }

    // If the service type is invalid then the same error message is produced as if
    // otherType is null.

    // If we have not returned till here then the relation is not allowed.
    throw AppMsg.create(281484575506767L);
  }


  /**
   * Reports an error in case the new relation would violate the existing relation
   * structure, i.e. one of the two services is already found among the services which
   * use the other one.
   *
   * @param parentServiceID existing parent service ID
   * @param otherEntityID the other entity in the relation
   */
  private void checkRelationStructure(AppOID parentServiceID, AppOID otherEntityID)
  {
    // Some actual contextual information
    IAppEntitySet set = getThisParentSet(null);
    // The set attribute tells which side of the relation this set represents and so which service
    // to search from.
    AppOID actualAttribute = set.getParentAttribute();

    // Attributes to be navigated while collecting the using services
    AppOID reverseSetPID   = AppOIDPool.getOID(281484158894405L),
           relationAttrPID = AppOIDPool.getOID(281484155814189L),
           directAttrPID   = AppOIDPool.getOID(281484155814206L);

    // A null argument to getThisParentSet reuses the set cached by checkConsistency; it never
    // opens a service.
    boolean entitiesRelated = false;


    if(actualAttribute.equals(reverseSetPID))
    {
      // The other service is the parent of the relation: look for the parent service
      // among the services using the other service
      AppEntityHome entityHome = getSession().getEntityHome(281478419251378L);

      AppAttributeSelection sel = new AppAttributeSelection();
      sel.putValue(281484158894405L, new AppAttributeSelection());

      // Opening loads only the set that getUsedByEntities navigates.
      WFService otherService = (WFService)entityHome.open(otherEntityID, sel);
      // Rejected when the parent service is already reached from the other service through the
      // used-by chain.
      if(otherService.getUsedByEntities(reverseSetPID, relationAttrPID, directAttrPID).contains(parentServiceID))
      {
        entitiesRelated = true;
      }
    }
    else
    {
      // Look for the other service among the services using the parent service
      WFService parentService = (WFService)set.getParent();
      if(parentService.getUsedByEntities(reverseSetPID, relationAttrPID, directAttrPID).contains(otherEntityID))
      {
        entitiesRelated = true;
      }
    }

    if(entitiesRelated)
    {
      throw AppMsg.create(281484575506769L);
    }
  }


  /**
   * Reports an error in case the specified entity is already related through the
   * given parent set, or in case the set contains the same related service twice.
   *
   * @param aParentSet set where the relations are taken from
   * @param otherEntityID it is not allowed to have other relations among these elements.
   */
  private void checkAlreadyRelated(IAppEntitySet aParentSet, AppOID otherEntityID)
  {
    AppOID[] relatedIDs = aParentSet.getIdList();

    if(relatedIDs != null && relatedIDs.length > 0)
    {
      AppOID actualAttribute = aParentSet.getParentAttribute();

      // List of the foreign services, "other side" of the relation
      Vector allOIDs = new Vector(relatedIDs.length);

      // A relation already in the set is itself among relatedIDs, which is why the final lookup of
      // otherEntityID runs only when this relation has no parent.
      for(int i = 0; i < relatedIDs.length; ++i)
      {
        // Get related entity.
        IAppEntity otherParent = aParentSet.open(relatedIDs[i]);
        AppOID otherID = null;

        // The set attribute decides which end of each stored relation is the other side.
        if(actualAttribute.equals(AppOIDPool.getOID(281484158894399L)))
        {
          otherID = otherParent.getSubOID(281484155814192L);
        }
        else
        {
          otherID = otherParent.getSubOID(281484155814206L);
        }

        // Two relations in the set with the same other side throw regardless of the new ID;
        // Vector.contains also matches two null other sides.
        if(allOIDs.contains(otherID))
        {
          throw AppMsg.create(281484575506771L);
        }
        else
        {
          // Every iteration either appends or throws, so index i always equals the current size
          // and this is an append.
          allOIDs.insertElementAt(otherID, i);
        }
      }

      // In case this relation is not yet a member of the set then otherEntityID must not
      // be found among the existing relations of the set.
      if(getParent() == null && allOIDs.contains(otherEntityID))
      {
        throw AppMsg.create(281484575506771L);
      }
    }
  }

  
  /**
   * Reports an error in case the specified entity (otherEntityID) is already related
   * reverse to the newly created relation. This ID will be searched in the relations of
   * the opposite set of the parent service.
   *
   * @param relationSet set whose parent service is examined
   * @param otherEntityID it is not allowed to have other relations among these elements.
   */
  private void checkReverseRelatedSet(IAppEntitySet relationSet, AppOID otherEntityID)
  {
    // Retrieve existing entities
    IAppEntity parent = relationSet.getParent();
    IAppEntitySet reverseSet = null;
    AppOID attr = relationSet.getParentAttribute();

    // Picks the set opposite to the one this relation belongs to.
    if(attr.equals(AppOIDPool.getOID(281484158894405L)))
    {
      reverseSet = parent.getValueAsSet(281484158894399L);
    }
    else
    {
      reverseSet = parent.getValueAsSet(281484158894405L);
    }

    // If element exists, then check the local repeating group
    if(reverseSet != null)
    {
      AppOID[] pids = reverseSet.getIdList();
      // A null ID list makes the loop run zero times.
      for(int i = 0; pids != null && i < pids.length; i++)
      {
        IAppEntity ci = reverseSet.open(pids[i]);
        // the other service of a reverse relation: its "to" in the used set, its "from" in the used-by set
        AppOID rel = ci.getSubOID(attr.equals(AppOIDPool.getOID(281484158894405L)) ? 281484155814192L : 281484155814206L);

        // For example, a new relation from A to B is rejected when the opposite set of A already
        // holds a relation whose other side is B.
        if(otherEntityID.equals(rel))
        {
          // An existing relation is reverse to the actually created one
          throw AppMsg.create(281484578980187L);
        }
      }
    }
  }


  public void beforeInsert()
  {
    super.beforeInsert();
    // Insert and update both rerun the full check with stored values, which catches checks
    // deferred while one side was empty.
    beforeSave();
  }


  public void beforeUpdate()
  {
    super.beforeUpdate();
    beforeSave();
  }


  public void beforeSave()
  {
    // Passing OIDs means the other side is always opened, so the new-entity shortcut never applies
    // on save.
    AppOID fromPID    = getSubOID(281484155814206L);
    AppOID toPID      = getSubOID(281484155814192L);

    checkConsistency(fromPID, toPID);
  }


  /**
   * Returns the parent of this entity which is also a set of entities. In the regular
   * case the entity itself is open and therefore this method returns the reference. In
   * case this entity has no parent the set is retrieved from the database by opening
   * the specified service.
   *
   * @param serviceID ID of the service which provides the relation set
   */
  private IAppEntitySet getThisParentSet(AppOID serviceID)
  {
    // A detached relation may be checked against a different service on each call, so the cache is
    // dropped and the service reopened.
    if(serviceID != null && getParent() == null)
    {
      // the service may have changed since the set was opened
      lazyCachedParentSet = null;
    }
    if(lazyCachedParentSet == null)
    {
      // A relation inside a set always uses that set directly.
      lazyCachedParentSet = (IAppEntitySet)getParent();

      if(lazyCachedParentSet == null && serviceID != null)
      {
        // Open service
        AppEntityHome serviceHome = getSession().getEntityHome(281478419251378L);

        AppAttributeSelection sel = new AppAttributeSelection();
        sel.putValue(281484135235657L);
        sel.putValue(281484158894399L, new AppAttributeSelection());
        IAppEntity serviceEntity = serviceHome.open(serviceID, sel);

        // The opened service always supplies this one set, whichever side the service is on.
        lazyCachedParentSet = serviceEntity.getValueAsSet(281484158894399L);
      }
    }
    // Returns null when the relation has no parent, no service ID is given and nothing was cached
    // before.
    return lazyCachedParentSet;
  }
}
