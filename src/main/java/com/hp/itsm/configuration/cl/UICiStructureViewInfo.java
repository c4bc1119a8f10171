/*
 * Describes a tree view that takes its identifier and label from fixed OIDs, hides its root node
 * and reports type 8. Its nested TypeInfo looks up the viewer class by name at runtime, so a
 * missing viewer gives null rather than an error.
 */
package com.hp.itsm.configuration.cl;

import com.hp.ifc.rep.AppDictionary;
import com.hp.ifc.rep.views.AppAbstractViewInfo;
import com.hp.ifc.rep.views.AppTreeViewInfo;
import com.hp.ifc.util.AppOIDPool;

public class UICiStructureViewInfo extends AppTreeViewInfo {

    public static final String REVISION = "$Revision: 14 $";

    /**
    * Constructs a UICiStructureViewInfo object
    */
   public UICiStructureViewInfo() {
      // The second OID and the label lookup on the next line use the same number, so the view's
      // name follows that entry.
      super(AppOIDPool.getOID(796000260L), AppOIDPool.getOID(281479002587137L), null);
      setName(AppDictionary.getInstance().getLabelText(281479002587137L));
      setIncludeTopNode(false);
   }

   /**
    * @return 8
    */
	public int getType() {
		return 8;
	}

   /**
    * TypeInfo class for UICiStructureViewInfo.
    */
   public static class TypeInfo extends AppAbstractViewInfo.TypeInfo {
      /**
       * {@inheritDoc}
       */
      public Class getViewerClass() {
         Class clazz = null;
         try {
            // Loading by name leaves no compile-time link to the viewer, and
            // ClassNotFoundException makes this method return null.
            clazz = Class.forName("com.hp.itsm.configuration.ui.UICITreeView");
         } catch (ClassNotFoundException e) {
            // viewer class not available: no viewer
         }
         return clazz;
      }
   }
}
