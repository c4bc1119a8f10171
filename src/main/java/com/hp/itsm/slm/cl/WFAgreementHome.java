/*
 * Extends the base home's attribute selections with the agreement attributes that WFAgreement
 * reads, some of them carrying nested selections of related attributes.
 */
package com.hp.itsm.slm.cl;

import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.itsm.common.cl.WFServiceDeskLFCHome;

public class WFAgreementHome extends WFServiceDeskLFCHome 
{
  public AppAttributeSelection getInvisibleSelection() {
      AppAttributeSelection result = super.getInvisibleSelection();
        result.putValue(281478432555133L);
        result.putValue(281478576340993L);
        result.putValue(281484379160897L,new AppAttributeSelection());
        result.putValue(281484379160899L, new AppAttributeSelection());
        // Nests 787873913L under 281484379160895L, the value setAssContrOutOrg reads from that
        // person entity when comparing organizations.
        result.putValue(281484379160895L, new AppAttributeSelection(787873913L));
        result.putValue(281484399214608L, new AppAttributeSelection());
      return result;
  }

   public AppAttributeSelection getInvisibleDetailSelection() {
      AppAttributeSelection result = super.getInvisibleDetailSelection();
      AppAttributeSelection providerSelection = new AppAttributeSelection();
      providerSelection.putValue(281480860008570L);
      // Nests 281480860008570L under 281478432555133L here, whereas getInvisibleSelection adds
      // that attribute with no nested selection.
      result.putValue(281478432555133L, providerSelection);
      result.putValue(281478576340993L, new AppAttributeSelection());
      result.putValue(281484379160897L,  new AppAttributeSelection());
      result.putValue(281484379160899L, new AppAttributeSelection());
      // Gives 281484379160895L an empty nested selection instead of the 787873913L one used in
      // getInvisibleSelection.
      result.putValue(281484379160895L, new AppAttributeSelection());
      result.putValue(281484399214608L, new AppAttributeSelection());
      return result;
  }
}
