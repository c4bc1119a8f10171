/*
 * Guards contract start date 948305930 and end date 948305931. register installs a setter for each
 * date, and each setter throws when the new value would put the end before the start. Any other
 * value is then stored. A null value skips the check and is stored, and equal dates pass because
 * both comparisons are strict. Both error messages list the start label first and the end label
 * second.
 */
package com.hp.itsm.configuration.cl;

import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.wf.SpecificSet;
import com.hp.itsm.common.cl.WFServiceDeskLFC;

/**
 * This class represents a WorkFlow object.
 */

public class WFContract extends WFServiceDeskLFC {

  public static final String REVISION = "$Revision: 13 $";

  /**
   * The attribute specific sets are installed in this function.
   */

  protected void register(){
    super.register();
    registerSpecificSet(948305931L, new SpecificSet(){
      public void set(Object newValue) {
        setEndDate(newValue);
      }
    });
    registerSpecificSet(948305930L, new SpecificSet(){
      public void set(Object newValue) {
        setStartDate(newValue);
      }
    });
  }

  final void setEndDate(Object newValue){
    Double eDate = (Double)newValue;
    if (eDate != null) {
        Double sDate = (Double)getValue(948305930L);
        // Example: with start 10.0, an end of 9.5 throws 155878, while an end of 10.0 is stored.
        if (sDate != null && eDate < sDate) {
          throw AppMsg.create(155878L,
                AppObjectModel.getAttributeInfo(
                                   AppOIDPool.getOID(948305930L)
                               ).getText(),
                AppObjectModel.getAttributeInfo(
                                   AppOIDPool.getOID(948305931L)
                               ).getText());
        }
      }
      // Runs only when no exception was thrown, and a null end clears the date without any check.
      standardSetValue(AppOIDPool.getOID(948305931L), newValue, true);
    }



  final void setStartDate(Object newValue){
    Double sDate = (Double)newValue;
    if (sDate != null) {
        Double eDate = (Double)getValue(948305931L);
        // Example: with end 10.0, a start of 10.5 throws 155879.
        if (eDate != null && sDate > eDate) {
          throw AppMsg.create(155879L,
                AppObjectModel.getAttributeInfo(
                                   AppOIDPool.getOID(948305930L)
                               ).getText(),
                AppObjectModel.getAttributeInfo(
                                   AppOIDPool.getOID(948305931L)
                               ).getText());
        }
      }
      standardSetValue(AppOIDPool.getOID(948305930L), newValue, true);
    }

}
