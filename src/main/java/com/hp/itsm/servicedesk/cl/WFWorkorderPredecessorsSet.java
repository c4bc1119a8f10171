/*
 * Holds the link rows of one parent and refuses to add a new row while the parent has no type set,
 * throwing message 1 with the parent home and type attribute IDs.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntitySet;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

public class WFWorkorderPredecessorsSet extends AppEntitySet {
    
    public static final String REVISION = "$Revision:  $";
    
	/*
	 *
	 * A link cannot be added unless the parent workorder has a type set.
	 */
    protected void beforeAddNew() {
        super.beforeAddNew();
        IAppEntity parent = getParent();
        if (parent != null){
            boolean hasType = false;
            AppAttributeSelection selToRead = new AppAttributeSelection(724041792L);
            // The type is read from the parent directly when it is already loaded or the parent is
            // new; otherwise only the type is fetched from the store by the parent's ID 21.
            if (parent.getSelection().indexOf(AppOIDPool.getOID(724041792L)) > -1 || parent.isNew()){
                hasType = (parent.getSubOID(724041792L) != null);
            } else {
                IAppEntitySet workorder = parent.getSession().getEntityHome(556859410L).find(selToRead, new AppWhere(21L, parent.getID()), false);
                if (workorder != null && workorder.getIdList().length > 0){
                    hasType = (workorder.getAttributeValue(workorder.getIdList()[0], 724041792L) != null);
                } else {
                    // If the lookup returns no row, the add is allowed rather than rejected.
                    hasType = true;
                }
            }
            if (!hasType){
                throw AppMsg.create(1L, AppOIDPool.getOID(556859410L), new AppOID[]{AppOIDPool.getOID(724041792L)});
            }
        }
    }
    
}
