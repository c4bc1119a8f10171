package com.hp.itsm.slm.cl;

import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppProperties;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.IAppEntitySetListener;
import com.hp.ifc.wf.SpecificGet;
import com.hp.ifc.wf.SpecificGetWhere;
import com.hp.ifc.wf.SpecificSet;
import com.hp.itsm.common.cl.WFServiceDeskLFC;
import com.hp.itsm.integration.servicenavigator.AppServiceNavigatorStatusCalculator;

import java.util.Vector;

public class WFService extends WFServiceDeskLFC implements IAppEntitySetListener {

	private IServiceType serviceType = null;
	private boolean multipleSLAsAllowed = true;
		
	public static final String REVISION = "$Revision: 23 $";
	private AppServiceNavigatorStatusCalculator snRequest = null;
	private boolean bServiceNavMustRun = false;
	
	protected void register()
	{
		super.register();

		// Attribute OIDs are mapped to handlers here; two of the get-where OIDs share
		// getWhereUsedService.
		registerSpecificSet( 281484135235657L, new SpecificSet() {
			public void set( Object value ) {
				setServiceType(value);
            }
        } );
		
		registerSpecificSet( 281484135235599L, new SpecificSet() {
			public void set( Object value ) {
				setParentService(value);
            }
        } );
		
		registerSpecificGetWhere( 281484135235599L, new SpecificGetWhere() {
			public void get( AppWhere where ) {
				getWhereParentService(where);
            }
        } );
		
		registerSpecificGetWhere( 281484135235609L, new SpecificGetWhere() {
			public void get( AppWhere where ) {
				getWhereChildService(where);
            }
        } );
		
		registerSpecificGetWhere( 281484158894399L, new SpecificGetWhere() {
			public void get( AppWhere where ) {
				getWhereUsedService(where);
            }
        } );
				
		registerSpecificGetWhere( 281484158894405L, new SpecificGetWhere() {
			public void get( AppWhere where ) {
				getWhereUsedService(where);
            }
        } );
		
		registerSpecificGetWhere( 281484158894392L, new SpecificGetWhere() {
			public void get( AppWhere where ) {
				getWhereUnderpinnedService(where);
            }
        } );

		registerSpecificGetWhere( 281484158894381L, new SpecificGetWhere() {
			public void get( AppWhere where ) {
				getWhereUnderpinnedByService(where);
            }
        } );
		
 		registerSpecificGet( 281479481721343L, new SpecificGet() {
 			public Object get() {
 				return getServiceNavigatorStatus();
            }
 		} );
		  
	}

   public void initialize()
	{
		super.initialize();

		setReadOnly( 281478426329192L, true );
		
		Object objID = getObject(281484135235657L);
		
		AppOID serviceTypeID = null;
		if (objID instanceof AppOID)
			serviceTypeID = (AppOID)objID;
		else if (objID instanceof IAppEntity)
			serviceTypeID = ((IAppEntity)objID).getID();
		
		if (!isNew())
			initializeServStructRelations(serviceTypeID);
		
		// A new service with an editable, empty type gets the default type.
		if (isNew() && !getProperties().isReadOnly(AppOIDPool.getOID(281484135235657L))) {
			if (serviceTypeID == null)
				setValue(281484135235657L, AppOIDPool.getOID(281484180390190L));
		}		
	}

  /**
    * Registers this service as listener on every entity set value it hands out.
	*/
   protected final Object getValue( AppOID attr, AppAttributeSelection selection ) {
   	// Every entity set handed out gets this service as listener, so changes in those sets reach
   	// entitySetEvent.
   	Object value = super.getValue(attr, selection);
	if (value != null && value instanceof IAppEntitySet)
		((IAppEntitySet)value).addEntitySetListener(this);

	return value;
	}
	
   /**
	* Initializes the Inter-Service relations of an entity. This method can be called only if the service type field is already set.
	*/
	private void initializeServStructRelations(AppOID newSrvTypeID)
	{
		// Relations are rebuilt only when the type really changes, which keeps repeated sets of
		// the same type cheap.
		if (serviceType == null || !serviceType.getServiceTypeID().equals(newSrvTypeID))
		{
			serviceType = WFServiceType.getType(newSrvTypeID);
			serviceType.setCIRelations(this);
			serviceType.setServiceRelations(this);
			multipleSLAsAllowed = serviceType.multipleSLAsAllowed();
		
			// For saved services, the type field is locked while related service structures exist
			// and unlocked otherwise. New services are left as they are.
			if (!isNew())
			{
				if (serviceType.hasRelatedServiceStructures(this))
				{
					setReadOnly( 281484135235657L, true );
				}
				else
					setReadOnly( 281484135235657L, false );
			}
		}
	}

	/**
	 * Adds all the direct and indirect child entities to the vector
	*/
	public void retrieveDirectUsedByEntitiesRecursive( IAppEntity entity, AppOID root, AppOID underpinningsAttrID, AppOID underpinnedAttrID, Vector v) 
	{
		retrieveUsedByEntities( entity, root, underpinningsAttrID, underpinnedAttrID, v, false );
	}

	// *********************** Service Type part ********************

   final void setServiceType(Object value)
	{
		standardSetValue(281484135235657L, value);
		
		AppOID serviceTypeID = null;
		if (value instanceof AppOID)
			serviceTypeID = (AppOID)value;
		else if (value instanceof IAppEntity)
			serviceTypeID = ((IAppEntity)value).getID();
		
		initializeServStructRelations(serviceTypeID);
	}
	
	public AppOID getServiceType()
	{
		if (serviceType == null)
			return null;
		else
			return serviceType.getServiceTypeID();
	}
   
    final void getWhereParentService( AppWhere where )
	{
		if( where == null )
		where = new AppWhere();

		getWhereParent( where );
		// Candidate parents are limited to this service's own type.
		if (serviceType != null) {	
			AppOID typeOID = serviceType.getServiceTypeID();
			AppCriterium crit = new AppCriterium( 281484135235657L, typeOID );
			where.putValue( 1, crit );
		}
	}
	
	final void getWhereChildService( AppWhere where )
	{
		if( where == null )
			where = new AppWhere();
				
		if (serviceType != null) {
			AppOID typeOID = serviceType.getServiceTypeID();
			AppCriterium crit = new AppCriterium( 281484135235657L, typeOID );
			where.putValue( 1, crit );
		}
		
	}
	
	protected void getWhereEntity( AppWhere where, AppOID container, AppOID resAttr, AppOID childAttr ) {
		if( !isNew() && getID() != null)
		{
			Vector childs = getUsedByEntities( container, resAttr, childAttr);
			if( childs.size() != 0 ) {
				AppOID[] childsArr = new AppOID[childs.size()];
				childs.copyInto( childsArr );

				// Services using this one are excluded in chunks. getChunk returns null once the
				// ids run out, and each chunk becomes a separate negated primary-key criterion. A
				// new or unsaved service has nothing to exclude.
				boolean noMoreChunks = false;
				int currRange = 0;
				
				// exclude the using entities chunk by chunk
				while( !noMoreChunks )
				{
					AppOID[] chunk = AppCriterium.getChunk( childsArr, currRange );
					if( chunk == null )
						noMoreChunks = true;
					else
					{
						AppCriterium crit = new AppCriterium( new AppOID[] { getPrimaryKeyAttr() }, chunk );
						crit.setNegator( true );
						where.putValue( 1, crit );	
						currRange++;
					}
				}
			}
		}		
	}
	
	/**
	 * Retrieves the IDs of all entities that use the current service, directly or indirectly
	 * @param container - set attribute containing the relation entities
	 * @param resAttr - entity type of the relation entities
	 * @param childAttr - relation attribute pointing to the related service
	 * @return the vector containing the IDs of the entities that use the service
	 */
	public Vector getUsedByEntities( AppOID container, AppOID resAttr, AppOID childAttr ) {
		Vector result = new Vector();

		retrieveUsedByEntities(
			getID(), container, resAttr, childAttr, result);

		return result;
	}
	
	/**
	 * The recursive method for the method above....
	 * @param id - ID of the service
	 * @param container - set attribute containing the relation entities
	 * @param resAttr - entity type of the relation entities
	 * @param childAttr - relation attribute pointing to the related service
	 * @param v - vector which will contain all the children
	 */
	private void retrieveUsedByEntities( AppOID id, AppOID container, AppOID resAttr, AppOID childAttr, Vector v ) {
		if( id != null ) {

			AppEntityHome home = getHome();
			AppAttributeSelection sel = new AppAttributeSelection( getPrimaryKeyAttr() );
			sel.putValue(container, new AppAttributeSelection());

			IAppEntity entity = home.open(id, sel);
			retrieveUsedByEntities( 
				entity, container, resAttr, childAttr, v, false );
		}
	}

	
	/**
	 * Adds all the direct child entities to the vector
	*/
	public void retrieveDirectUsedByEntities( IAppEntity entity, AppOID root, AppOID underpinningsAttrID, AppOID underpinnedAttrID, Vector v) {
		retrieveUsedByEntities( entity, root, underpinningsAttrID, underpinnedAttrID, v, true );
	}
	
	/**
	 * The recursive method for the two methods above....
	 * @param entityRoot - Service entity
	 * @param root - set attribute containing the relation entities
	 * @param underpinningsAttrID - entity type of the relation entities
	 * @param underpinnedAttrID - relation attribute pointing to the related service
	 * @param v - vector which will contain all the children
	 * @param bDirect - only the direct children are collected
	 */
	private void retrieveUsedByEntities( IAppEntity entityRoot, AppOID root, AppOID underpinningsAttrID, AppOID underpinnedAttrID, Vector v, boolean bDirect ) {
		// Only records already present in the stored set are followed; records added but not yet
		// saved are filtered out first. The check on v means each service is added once, so a
		// cycle of relations cannot recurse forever.
		IAppEntitySet entityset = entityRoot.getValueAsSet(root.longValue());

		if( entityset == null || entityset.getEntityCount() <= 0 )
			return;

		AppOID [] ids = entityset.getIdList();
		AppOID [] newIds = entityset.getNewRecords();

		AppOID [] updatedIDs = null;

		int i,j;
		// Each id is compared with every new id, N*M comparisons. For example, 5 ids with 2 of
		// them new leave 3 ids to walk.
		if (newIds != null && newIds.length > 0) {
			// This is a simple O(N*N) operation....
			Vector vec = new Vector(ids.length - newIds.length);

			for (i=0; i<ids.length; i++) {
				boolean isNew = false;
				for (j=0; j<newIds.length; j++) {
					if (ids[i].equals(newIds[j])) {
						isNew = true;
						break;
					}
				}
				if (!isNew)
					vec.addElement(ids[i]);
			}

			updatedIDs = new AppOID[vec.size()];
			vec.copyInto(updatedIDs);
		}

		// With no new records, the set's id list is walked as it is.
		if (updatedIDs == null)
			updatedIDs = ids; // no new records -> whole array should be iterated

		// Child refs....
		AppEntityHome eh = getSession().getEntityHome(underpinningsAttrID);
		AppAttributeSelection asel = new AppAttributeSelection(underpinnedAttrID);

		for( i = 0; i < updatedIDs.length; i++ )
		{
			IAppEntity uses = eh.open( updatedIDs[i], asel );

			if( uses == null )
				continue;

			AppOID used = uses.getSubOID(underpinnedAttrID.longValue());

			if (used == getID()) {
				continue; // avoid recursive service relationship
			}
			
			if( v.contains( used ) )
				continue;

			v.addElement(used);

			// In direct mode the walk stops at the first level; otherwise each newly found service
			// is reopened and walked in turn.
			if( !bDirect )
				retrieveUsedByEntities( used, root, underpinningsAttrID, underpinnedAttrID, v );
		}
	}

   /**
   * This WHERE returns the list of services that use the current service - i.e. those that are related as supporting service
   */
	final void getWhereUsedService( AppWhere where )
	{
		if( where == null )
			where = new AppWhere();
				
		// Services that already use this one, directly or indirectly, are excluded, and the rest
		// are limited to the same type.
		getWhereEntity(where, AppOIDPool.getOID(281484158894405L), AppOIDPool.getOID(281484155814189L), AppOIDPool.getOID(281484155814206L) );
		if (serviceType != null) {
			AppOID typeOID = serviceType.getServiceTypeID();
			AppCriterium crit = new AppCriterium( 281484135235657L, typeOID );
			where.putValue( 1, crit );
		}
	}

   /**
   * This where returns the list of services that are underpinned by current service - i.e. those that are defined as underpinning service
   */
	final void getWhereUnderpinnedService( AppWhere where )
	{
		if( where == null )
			where = new AppWhere();
		
		// The filter is on a fixed type, independent of this service's own type.
		AppOID typeID = AppOIDPool.getOID(281484180390192L);
		AppCriterium crit = new AppCriterium( 281484135235657L, typeID );
		where.putValue( 1, crit );
	}

   /**
   * This where returns the list of services that underpin the Service - i.e. those that are defined as supported service
   */
	final void getWhereUnderpinnedByService( AppWhere where )
	{
		if( where == null )
			where = new AppWhere();
		
		AppOID typeID = AppOIDPool.getOID(281484180390194L);
		AppCriterium crit = new AppCriterium( 281484135235657L, typeID );
		where.putValue( 1, crit );
	}

	/**
	 * Codes 1, 2 and 128 are the only ones acted on, and nothing happens before a service type is
	 * known. Code 1 re-evaluates only while the type is still editable. Codes 2 and 128
	 * re-evaluate only for a saved owner whose type is currently locked.
	 */
	public void entitySetEvent( IAppEntitySet changedEntitySet, int code, Object data )
	{
		if( serviceType != null )
		{
			AppProperties pr = getProperties();
			boolean updateProperty = false;
			
			switch( code )
			{
				case 1:
					if (!pr.isReadOnly(AppOIDPool.getOID(281484135235657L)))
						updateProperty = true;
					
					break;
				case 2:
				case 128:
					if (!changedEntitySet.getParent().isNew() && pr.isReadOnly(AppOIDPool.getOID(281484135235657L)))
						updateProperty = true;
					
					break;
			}
			
			if (updateProperty)
			{
				// The type stays locked exactly as long as related service structures exist.
				setReadOnly( 281484135235657L, serviceType.hasRelatedServiceStructures(this) );
			}
		}
	}
	
	/**
	 * The parent is checked before it is stored. Having a parent locks the type; clearing it
	 * unlocks the type only if no related structures remain.
	 */
	public void setParentService(Object value)
	{
		if (value !=  null)
			WFServiceType.checkAllowedParent(this, value);
		
		standardSetValue( 281484135235599L, value );
		
		AppProperties pr = getProperties();
		if (value != null && !pr.isReadOnly(AppOIDPool.getOID(281484135235657L)))
			setReadOnly(281484135235657L, true);
		else if (value == null && pr.isReadOnly(AppOIDPool.getOID(281484135235657L)))
			setReadOnly(281484135235657L, serviceType != null && serviceType.hasRelatedServiceStructures(this));
		
	}
	
	/**
	 * A new service takes its type from where it is created. In a set, it copies the owning
	 * entity's type. Under a service relation, it gets a type only if the linked service has the
	 * default type also used in initialize. Under an underpinning relation, it takes the opposite
	 * of the linked service's role. Directly under a service, it copies that service's type.
	 */
	protected void afterCreate() {
		super.afterCreate();

		// Whenever we create record, we need to set the service types properly!
		 Object parentObj = getParent();
		 AppOID serviceTypeID = null;
		 if( parentObj instanceof IAppEntitySet && ((IAppEntitySet)parentObj).getParent() != null)
		 {
			 serviceTypeID = ((IAppEntitySet)parentObj).getParent().getSubOID(281484135235657L);
		 }
		 else if (parentObj instanceof WFServiceRelation || parentObj instanceof WFUnderpinningServiceRelation)
		 {
			 IAppEntitySet parentSet = (IAppEntitySet)((IAppEntity)parentObj).getParent();
			 
			 if (parentSet != null)
			 {
				 AppOID linkedRole = parentSet.getParent().getSubOID(281484135235657L);
				 
				 if (parentObj instanceof WFServiceRelation)
				 {
					 if (linkedRole.equals(AppOIDPool.getOID(281484180390190L)))
						 serviceTypeID = AppOIDPool.getOID(281484180390190L);
				 }
				 else if (parentObj instanceof WFUnderpinningServiceRelation)
				 {
					 // the new service gets the opposite role of the linked one
					 if (linkedRole.equals(AppOIDPool.getOID(281484180390192L)))
					 {	 
						 linkedRole = AppOIDPool.getOID(281484180390194L);
						 serviceTypeID = linkedRole;
					 }
					 else if (linkedRole.equals(AppOIDPool.getOID(281484180390194L)))
					 {	 
						 linkedRole = AppOIDPool.getOID(281484180390192L);
						 serviceTypeID = linkedRole;
					 }
				 
				 }
			 }
		 }
		 else if (parentObj instanceof WFService)
		 {
			 serviceTypeID = ((WFService)parentObj).getSubOID(281484135235657L);
		}
		 
		 // Once a type is derived it is locked, so the new record cannot leave the context it was
		 // created in.
		 if (serviceTypeID != null)
		 {
			 setValue(281484135235657L, serviceTypeID);
			 setReadOnly(AppOIDPool.getOID(281484135235657L), true);
		 }
	}
	
	public void beforeInsert() {
		super.beforeInsert();
		beforeSave();
	}
	
	public void beforeUpdate() {
		super.beforeUpdate();
		beforeSave();
	}
	
	/**
	 * Only existing records are validated, so on insert of a new record this does nothing.
	 */
	public void beforeSave()
	{
		if (!isNew()) {
			
			if (!isValidServiceType(getID()))
				throw AppMsg.create(18L);
		}
		
	}
	
   /**
    * Validates changing the existing service service type (like when user tries to change the supporting service to the technical one)
	*/
	public boolean isValidServiceType(AppOID clToSaveID)
	{
		// Runs only when the type attribute changed. The stored record is reopened with its
		// relation sets so its read-only state can be read, and serviceType must already be set
		// here.
		if (clToSaveID != null && isChanged(AppOIDPool.getOID(281484135235657L)))
		{
			AppEntityHome eh = getHome();

			AppAttributeSelection selection = new AppAttributeSelection(281484135235657L);
			selection.putValue(281484135235599L);
			selection.putValue(281484135235609L, new AppAttributeSelection());
			selection.putValue(281484158894399L, new AppAttributeSelection());
			selection.putValue(281484158894405L, new AppAttributeSelection());
			selection.putValue(281484158894392L, new AppAttributeSelection());
			selection.putValue(281484158894381L, new AppAttributeSelection());
			selection.putValue(281478419251391L, new AppAttributeSelection());
			selection.putValue(281484135235617L, new AppAttributeSelection());
			selection.putValue(281484135235629L, new AppAttributeSelection());
			selection.putValue(281479215841312L, new AppAttributeSelection());
			
			IAppEntity item = eh.open(clToSaveID, selection);

			boolean readOnly = item.getProperties().isReadOnly(AppOIDPool.getOID(281484135235657L));
			AppOID oldSrvType = item.getSubOID(281484135235657L);
			
			AppOID newSrvType = serviceType.getServiceTypeID();
			
			// A type change is refused only when the stored record has its type locked and the
			// type actually differs.
			if (readOnly && !oldSrvType.equals(newSrvType))
				return false;
		}
		
		return true;
	}
	
	public boolean getMultipleSLAsAllowed()
	{
		return multipleSLAsAllowed;
	}	
	
	/**
	 * This method retrieves all the parent entities from the parent service relation
	 * @return The vector of parent service objects, with proper selection and primary keys included
	 */
	public Vector getParents(final AppAttributeSelection selection) {
		// The chain is walked upward with the nearest parent first. A selection passed in is
		// extended in place with the parent attribute, so each ancestor can be followed.
		AppOID parentAttrID = getEntityInfo().getParentAttributeID();
		
		if (parentAttrID != null) {
			Vector result= new Vector();			
			retrieveParents(parentAttrID, result, selection);
			return result;
		}
			
		return new Vector();
	}
    
    private void retrieveParents(final AppOID parentAttrID, final Vector result, final AppAttributeSelection selection) {
        Object ent = getValue(parentAttrID);
        AppOID entPk= null;
        
        if (ent != null) {
			// The parent value may be either an opened entity or a bare OID.
			if (ent instanceof AppEntity)
				entPk = ((IAppEntity)ent).getID();
			else
				entPk = (AppOID) ent;
			
			if (entPk != null) {
				AppAttributeSelection resultSel= selection != null ? selection : new AppAttributeSelection();	
				resultSel.putValueIfNotExists(parentAttrID, new AppAttributeSelection(getPrimaryKeyAttr()));
				AppEntity result_ent = (AppEntity) getHome().open(entPk, resultSel);
				result.addElement(result_ent);                   
				((WFService) result_ent).retrieveParents(parentAttrID, result, resultSel);                   
			 }
        }   
    }

	/**
	 * The status calculation is started at most once per instance, and only when both CI id and CI
	 * type are present. Until it is ready, a placeholder code is returned.
	 */
	final Object getServiceNavigatorStatus() {
		AppSession session = this.getSession();

		// The status attribute is computed, so it is always kept read-only.
		setReadOnly( 281479481721343L, true );
				
		if( snRequest == null )
		{
		   String ciId = this.getValueAsString(281479481721341L);
		   String ciType = this.getValueAsString(281479481721342L);
		   bServiceNavMustRun = (ciId != null && ciType != null);
		   
		   if( bServiceNavMustRun ) 
		   {
				snRequest = new AppServiceNavigatorStatusCalculator(ciId, ciType);
				snRequest.startCalculation(this, AppOIDPool.getOID(281479481721343L));
		   }
		} else
		{
			if (snRequest.isReady())
			{
				return snRequest.getCalculatedValue();
			}
		}
		// Without CI data the status is "Undefined"; while the calculation runs it is
		// "Retrieving".
		if (!bServiceNavMustRun)
			return AppServiceNavigatorStatusCalculator.getSnCode(session, "Undefined");
		else
			return AppServiceNavigatorStatusCalculator.getSnCode(session, "Retrieving");
	}
}
