package com.hp.itsm.impact.cl;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.itsm.slm.cl.WFServiceLevel;

import java.util.Hashtable;

/**
  * Helper class that buffers (caches) all Service Level entities
  *
  */
public class ServiceLevelCache {

    /** Marker stored for ids that have no Service Level entity */
    public static final Object notFound = new Object();
    /**
     * Keys are Service Level ids. Values are entities or the notFound marker, because a Hashtable
     * cannot hold null values.
     */
    private Hashtable cache = new Hashtable();
    private boolean cacheIsFilled = false;
    private AppAttributeSelection serviceLevelSelection = null;

    /*
     * Clears all cached Service Level entities
     */
    public void clear(){
        // After clearing, every id is fetched from the session again on its next lookup.
        cache.clear();
    }

    /*
     * Caches all Service Level entities
     */
    private void fillCache(AppSession session){
        IAppEntitySet serviceLevelSet = session.getEntityHome(281478448218157L).find(getServiceLevelSelection(), new AppWhere());

        //put data into tables
        AppOID[] ids = serviceLevelSet.getIdList();
        for (int i = 0; i < ids.length; i++) {
            // Each entity is stored under its own id, so later getServiceLevel calls for these ids
            // hit the cache.
            cache.put(ids[i], serviceLevelSet.open(ids[i]));
        }
        cacheIsFilled = true;
    }

    /*
     * Gets the requested Service Level entity from the session, if not found in cache.
     * Otherwise gets it from the cache
     */
    public WFServiceLevel getServiceLevel(AppOID serviceLevelId, AppSession session){
        // A null result means the id was never looked up. notFound means it was looked up and had
        // no entity, so that miss is not repeated.
        Object serviceLevel = cache.get(serviceLevelId);        
        if(serviceLevel == notFound){
            serviceLevel = null;
        }else if (serviceLevel == null) {
            serviceLevel = session.getEntityHome(281478448218157L).open(serviceLevelId, getServiceLevelSelection());   
            cache.put(serviceLevelId, serviceLevel == null ? notFound : serviceLevel);
        }
        return (WFServiceLevel)serviceLevel;
    }

    /*
     * Service Level attribute selection
     */
    public AppAttributeSelection getServiceLevelSelection(){
        // Built once on first use and then shared by every later find and open call.
        if(serviceLevelSelection == null){
            serviceLevelSelection = new AppAttributeSelection();
            AppAttributeSelection subSelection = new AppAttributeSelection();
            serviceLevelSelection.putValue(281478448218160L);
            serviceLevelSelection.putValue(281478295847233L);
            subSelection.putValue(414622L);
            subSelection.putValue(414628L);
            // Nests the sub-selection under this attribute, so its two attributes are loaded along
            // with the entity.
            serviceLevelSelection.putValue(281478684934165L, subSelection);
        }
        return serviceLevelSelection;
    }

}
