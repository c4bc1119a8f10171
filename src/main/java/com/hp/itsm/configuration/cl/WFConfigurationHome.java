/*
 * Adjusts the configuration home's hooks, each by taking the parent's result and adding to it. It
 * adds a false criterion on attribute 385031 to the list filter, drops two attributes from
 * templates, hides extra attributes in list and detail views, records one computed field's inputs
 * and marks four more attributes as required.
 */
package com.hp.itsm.configuration.cl;

import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.itsm.common.cl.WFServiceDeskLFCHome;

import java.util.Hashtable;

/**
* This class represents the Workflow extension object of the configuration home.
*/

public class WFConfigurationHome extends WFServiceDeskLFCHome {

  /**
   * {@inheritDoc}
   */
  public AppWhere getAddedWhere() {
    AppWhere added = super.getAddedWhere();
    // The criterion goes in slot 1 and demands that attribute 385031 be false.
    added.putValue(1, new AppCriterium(385031L, new Boolean(false)));
    return added;
  } // getAddedWhere

  /**
   * {@inheritDoc}
   */
  public boolean isAttributeForTemplate(long id) {
    boolean indic = super.isAttributeForTemplate(id);
    // Only narrows the parent's answer: an id the parent rejects stays rejected, and 801767442 or
    // 281481180872713 is rejected even when the parent accepts it.
    if (indic) {
      if ((id == 801767442L)||
      (id == 281481180872713L)) {
        indic = false;
      }
    }
    return indic;
  } // isAttributeForTemplate

  /**
   * {@inheritDoc}
   */
  public AppAttributeSelection getInvisibleSelection() {
    AppAttributeSelection attSel = super.getInvisibleSelection();
    AppAttributeSelection dummy = new AppAttributeSelection();

      attSel.putValue(80462L);
      attSel.putValue(80014L);
      attSel.putValue(80073L);
      // 2850750479 is added here as a plain entry and again below, keyed with a sub-selection.
      attSel.putValue(2850750479L);
      attSel.putValue(796000273L);
      attSel.putValue(796000274L);

      attSel.putValue(281478539706432L);

      dummy = new AppAttributeSelection();
      // The sub-selection holds 689635329 with an empty nested selection of its own.
      dummy.putValue(689635329L, new AppAttributeSelection());
      attSel.putValue(2850750479L, dummy);

      dummy = new AppAttributeSelection();
      // This sub-selection is stored under key 80018 and holds only 787873913.
      dummy.putValue(787873913L);
      attSel.putValue(80018L, dummy);

    return attSel;
  } // getInvisibleSelection

  /**
   * {@inheritDoc}
   */
  public AppAttributeSelection getInvisibleDetailSelection() {
    AppAttributeSelection attSel = super.getInvisibleDetailSelection();

    attSel.putValue(796000273L);
    attSel.putValue(796000274L);

    return attSel;
  }

  /**
   * {@inheritDoc}
   */
  public Hashtable getComputedFieldDependencies() {
    Hashtable dependencies = super.getComputedFieldDependencies();

    AppAttributeSelection attSel = new AppAttributeSelection();
    attSel.putValue(281478266093650L);
    attSel.putValue(281479481721339L);
    // The key is the OID object from AppOIDPool, not the raw long, so lookups must use the same
    // pooled OID for 281478269108309.
    dependencies.put(AppOIDPool.getOID(281478269108309L), attSel);

    return dependencies;
  } // getComputedFieldDependencies

  /**
   * {@inheritDoc}
   */
  public boolean isAttributeForRequired(long id) {
    // Short-circuits, so the parent is asked first and the four ids are checked only when it says
    // false.
    return super.isAttributeForRequired(id)
        || id == 4009492484L
        || id == 281480604025021L
        || id == 79722L
        || id == 281479051083796L;
  } // isAttributeForRequired

}
