package com.hp.itsm.servicedesk.cl;

import com.hp.idk.rep.EntityHome;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;

import java.util.Hashtable;

public class WFPlannedCIValueHome extends EntityHome {

  /**
   * Maps each computed field to the stored fields its getter reads. These lists must follow the
   * reads in WFPlannedCIValue.
   */
  public Hashtable getComputedFieldDependencies() {
    // Entries are added to the table returned by the parent, and that same table is returned.
    Hashtable deps = super.getComputedFieldDependencies();

    // dependencies of Show Planned Value
    AppAttributeSelection selection = new AppAttributeSelection();
    selection.putValue(281484190089490L); // Reference Attribute 
    selection.putValue(281484187009030L); // Planned Value
    selection.putValue(281484260737654L); // is any
    deps.put(AppOIDPool.getOID(281484191072259L), selection);

    selection = new AppAttributeSelection();
    selection.putValue(281484190089490L); // Reference Attribute
    selection.putValue(281484265914370L); // Aggregation Attribute
    deps.put(AppOIDPool.getOID(281484191072258L), selection);

    // Required reads the same two fields as the caption.
    selection = new AppAttributeSelection();
    selection.putValue(281484190089490L);
    selection.putValue(281484265914370L);
    deps.put(AppOIDPool.getOID(281484260737653L), selection);

    return deps;
  }

  public AppAttributeSelection getInvisibleSelection() {
    // Keep this list equal to WFPlannedCIValue.getAttributeSelection, including ID and
    // DisplayLabel.
    AppAttributeSelection result = super.getInvisibleSelection();

    // Note :
    // Attributes used only in a computed value must be added here
    result.putValue(281484191072258L); // Show Attribute
    result.putValue(281484260737659L); // Reference Attribute Datatype
    result.putValue(281484191072259L); // Show Planned Value
    result.putValue(281484265914370L); // Aggregation Attribute
    result.putValue(281484190089490L); // Reference Attribute
    result.putValue(281484187009030L); // Planned Value
    result.putValue(281484260737653L); // Required
    result.putValue(281484260737654L); // isAny
    result.putValue(281484290818050L); // isBoolean

    result.putValue(21L);
    result.putValue(29L);

    return result;
  }
}
