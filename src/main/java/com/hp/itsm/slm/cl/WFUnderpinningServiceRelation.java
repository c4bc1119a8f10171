package com.hp.itsm.slm.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppEntity;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.SpecificSet;

import java.util.Vector;

/**
 * Entity for the relations of the basic services for the underpinning function.
 *
 */
public class WFUnderpinningServiceRelation extends Entity
{    
    public static final String REVISION = "$Revision: 5 $";
    
    /**
     * Register the specific sets
     */
    protected void register()
    {
        // Base registrations come first; the two sets below then send generic writes of the
        // service ends through the checked setters.
        super.register();
        
        // service to
        registerSpecificSet( 281484155814222L, new SpecificSet()
        {
            public void set( Object val )
            {
                // Generic writes of the service-to attribute go through setServiceTo so the
                // consistency check runs.
                setServiceTo(val);
            }
        });
        
        // service from
        registerSpecificSet( 281484155814215L, new SpecificSet()
        {
            public void set( Object val )
            {
                // Generic writes of the service-from attribute go through setServiceFrom so the
                // consistency check runs.
                setServiceFrom(val);
            }
        });
    }
    
    /**
     * Sets the Service From entity.
     * @param serviceFrom     as OID or Entity
     * 
     */
    public void setServiceFrom( Object serviceFrom )
    {
    	// perform default set
        standardSetValue( 281484155814215L, serviceFrom );
        
        // check the consistency of the relation
        AppOID serviceToId = getSubOID( 281484155814222L );
        // The check waits until the other end is set, so a relation can be filled one side at a
        // time.
        if( serviceToId == null ) return;
        // The raw value is passed, entity or OID; clearing this end while the other is set throws.
        checkConsistency( serviceFrom, serviceToId );
    }

    /**
     * Sets the Service To entity.
     * @param serviceTo     as OID or Entity
     * 
     */
    public void setServiceTo( Object serviceTo )
    {
    	// perform default set
        standardSetValue( 281484155814222L, serviceTo );

        // check the consistency of the relation
        AppOID serviceFromId = getSubOID( 281484155814215L );
        if( serviceFromId == null ) return;
        checkConsistency( serviceFromId, serviceTo );
    }
    
    /**
     * Checks the consistency of the working relation of underpinning services.
     * Those checks are done :<br>
     *   - if one of the values is null<br>
     *   - if both values are the same<br>
     *   - if the service type is consistent
     * @param serviceFromVal     Service From value as OID or Entity
     * @param serviceToVal       Service To value as OID or Entity
     * 
     */
    private void checkConsistency( Object serviceFromVal, Object serviceToVal )
    {
        AppOID serviceFromId = null;
        AppOID serviceToId   = null;
            
        // check if there is a value for both attributes
        if( serviceFromVal == null || serviceToVal == null )
        {
            // Exception : 
            //   A value for both sub entities of the relation have to be set !
            throw AppMsg.create( 281484575506765L );
        }
        
        // get the ids of the objects for the further checks
        if( serviceFromVal instanceof IAppEntity )
        {
            serviceFromId = ((IAppEntity)serviceFromVal).getID();
        }
        else if( serviceFromVal instanceof AppOID )
        {
            serviceFromId = (AppOID)serviceFromVal;
        }
        
        // A value that is neither entity nor OID leaves its id null.
        if( serviceToVal instanceof IAppEntity )
        {
            serviceToId = ((IAppEntity)serviceToVal).getID();
        }
        else if( serviceToVal instanceof AppOID )
        {
            serviceToId = (AppOID)serviceToVal;
        }
        
        // check if both values are the same
        if( serviceFromId != null && !serviceFromId.equals( serviceToId ) )
        {
            // check the service types
            IAppEntitySet serviceUpRelationEntitySet = (IAppEntitySet)getParent();
            // The relation lives in a set owned by a service; that owning service is the fixed end
            // of the relation.
            IAppEntity serviceUpEntityParent = serviceUpRelationEntitySet.getParent();
            
            // get the related service type of the other part of the relation
            IAppEntity relatedService = null;
            boolean isNewObject = false;
            // The owner's id picks which end is the related service. If it matches neither end,
            // relatedService stays null and the "could not be determined" message is thrown.
            AppOID serviceUpId = serviceUpEntityParent.getID();
            if( serviceUpId != null )
            {
                if( serviceUpId.equals( serviceFromId ) )
                {
                    if( serviceToVal instanceof IAppEntity )
                    {
                        relatedService = (IAppEntity)serviceToVal;
                        // A new related entity cannot yet appear in saved relations, so the
                        // duplicate check is skipped for it.
                        isNewObject = relatedService.isNew();
                    }
                    else if( serviceToVal instanceof AppOID )
                    {
                        // Given only an OID, the service is opened with just the attribute that
                        // checkServiceType reads.
                        AppEntityHome sHome = getSession().getEntityHome( 281478419251378L );
                        AppAttributeSelection sel = new AppAttributeSelection();
                        sel.putValue( 281484135235657L );
                        relatedService = sHome.open( (AppOID)serviceToVal, sel );
                    }
                }
                else if( serviceUpId.equals( serviceToId ) )
                {
                    if( serviceFromVal instanceof IAppEntity )
                    {
                        relatedService = (IAppEntity)serviceFromVal;
                        isNewObject = relatedService.isNew();
                    }
                    else if( serviceFromVal instanceof AppOID )
                    {
                        AppEntityHome sHome = getSession().getEntityHome( 281478419251378L );
                        AppAttributeSelection sel = new AppAttributeSelection();
                        sel.putValue( 281484135235657L );
                        relatedService = sHome.open( (AppOID)serviceFromVal, sel );
                    }
                }
            }
            else
            {
                // An owning service without an id cannot be matched against either end.
                throw AppMsg.create( 281484575506763L );
            }
            
            // check the consistency
            if( relatedService != null )
            {
                // check the service types 
                checkServiceType( serviceUpEntityParent, relatedService );
                
                // check if the relation already exists
                // It is not necessary to check this if the related object is new !
                if( !isNewObject )
                {
                    // Duplicates are searched across every relation in the owner's set.
                    checkAlreadyRelated( serviceUpRelationEntitySet );
                }
            }
            else
            {
                // Exception : 
                //   The related service of the relation could not be determined !
                throw AppMsg.create( 281484575506761L );
            }                
        }
        else
        {
            // Exception : 
            //   Both values have to be unequal !
            throw AppMsg.create( 281484381126983L );
        }
    }
    
    /**
     * Checks if both related services have the correct service type.
     * @param serviceUp          Service source of the relationn
     * @param serviceRelated     Service linked by the relation
     * 
     */
    private void checkServiceType( IAppEntity serviceUp, IAppEntity serviceRelated )
    {
        if( serviceUp != null && serviceRelated != null  )
        {
            // get the service type of the service related
            AppOID relatedServiceTypeId = serviceRelated.getSubOID( 281484135235657L );
            
            // get the service type related
            AppOID serviceUpTypeId = serviceUp.getSubOID( 281484135235657L );
            // Allowed related types come from the owning service's type. An unknown type, or a
            // related service without a type, falls through to the "not allowed" message.
            IServiceType serviceUpType = WFServiceType.getType( serviceUpTypeId );
            
            // check if this type is in the allowed types 
            if( serviceUpType != null && relatedServiceTypeId != null )
            {
                // get the allowed relations for this type
                AppOID[] allowedRelServiceTypes = serviceUpType.getAllowedServiceTypesForRelations();
                
                // check if this type is allowed for the relations of the type of service we are processing
                for( int i=0; i<allowedRelServiceTypes.length; i++ )
                {
                    // The first match accepts; an empty allowed list always rejects.
                    if( relatedServiceTypeId.equals( allowedRelServiceTypes[i] ) ) 
                    {
                        // type correct
                        return;
                    }
                }
            }
            
            // Exception : 
            //   The service type of the related object is not allowed for the relation !
            throw AppMsg.create( 281484575506767L );
        }
        else
        {
            // Exception : 
            //   A value for both sub entities of the relation have to be set !
            throw AppMsg.create( 281484575506765L );
        }
    }
    
    /**
     * Checks if a relation to the same service already exists in the set.
     * @param relationSet	Set of Services relations
     * 
     */
    private void checkAlreadyRelated( IAppEntitySet relationSet )
    {
    	AppOID[] relationIds = relationSet.getIdList();
    	// A null or empty set has nothing to compare.
    	if( relationIds == null || relationIds.length <= 0 ) return;

    	// the service of the source of the relations
    	AppOID source = relationSet.getParentAttribute();
    	
    	Vector targetList = new Vector( relationIds.length );
    	
    	for( int i=0; i< relationIds.length; i++ )
    	{
    		IAppEntity relation = relationSet.open( relationIds[i] );
    		AppOID relTarget = null;    	
    		
    		// The source attribute decides which end is the target: service-to for this attribute,
    		// service-from otherwise.
    		if( source.equals( AppOIDPool.getOID( 281484158894392L ) ) )
    		{
    			relTarget = relation.getSubOID( 281484155814222L );
    		} else {
    			relTarget = relation.getSubOID( 281484155814215L );
    		}
    		
    		// Vector.contains compares with equals and also matches null, so two relations with no
    		// target are rejected as duplicates too.
    		if( targetList.contains( relTarget ) )
    		{
    			// Service is already found in the list of targets
    			// Exception : 
    			//   Relation between both services was already established
    			throw AppMsg.create( 281484575506771L );
    		}
    		// Position i equals the current size here, so this appends.
    		targetList.insertElementAt( relTarget, i );
    	}
    }
    
    /**
     * Checks the consistency of the relation before it is inserted.
     */
    public void beforeInsert()
    {
        super.beforeInsert();
        // Inserts and updates run the same check, after the base class hook.
        beforeSave();
    }
    
    /**
     * Checks the consistency of the relation before it is updated.
     */
    public void beforeUpdate()
    {
        super.beforeUpdate();
        beforeSave();
    }
    
    /**
     * Checks the consistency of the relation with the current values.
     */
    public void beforeSave()
    {
        // Stored OIDs are read here, so unlike the setters, a missing end is rejected at save
        // time.
        Object serviceFromVal = getSubOID( 281484155814215L );
        
        Object serviceToVal   = getSubOID( 281484155814222L );
        
        // check the consistency of the relation
        checkConsistency( serviceFromVal, serviceToVal );
    }
    
    
}
