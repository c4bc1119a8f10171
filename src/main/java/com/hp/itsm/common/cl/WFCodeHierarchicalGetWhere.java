/*
 * Adapter that answers where requests by delegating to the owning WFCodeHierarchical's
 * getWhereParent.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.SpecificGetWhere;

class WFCodeHierarchicalGetWhere extends SpecificGetWhere
{
	private final WFCodeHierarchical hierarchical;
  
    WFCodeHierarchicalGetWhere( WFCodeHierarchical hierarchical )
    {
    	this.hierarchical = hierarchical;
    }
  
  public void get( AppWhere where )
  {
    // The where object is filled in place.
    hierarchical.getWhereParent( where );
  }
  
}
