package com.hp.itsm.slm.cl;

import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;

/**
 * Special remote home class for service levels. The list of entities which are
 * shown by the list command is restricted by means of this class.
 * <br><br>
 * This class is using the mechanism of invisible attributes. This means: the server is
 * able to manage more attributes, they are only restricted for the client environment.
 * <br><br>
 * The set of attributes needed by the client is defined by {@link #getInvisibleSelection}.
 * By means of {@link #getAddedWhere} the set of valid entities is defined which can be seen
 * by the client.
 */
public class WFServiceLevelHome
  extends com.hp.idk.rep.EntityHome
{
  public static final String
    REVISION = "$Revision: 3 $";


  /**
   * Returns a necessary attribute selection for all COs.
   * The contents of the attribute selection is:<br>
   * <ul>
   * <li> the attribute selection of the super class
   * <li> an additional fixed attribute
   * <li> the default show attribute of the entity
   * </ul>
   *
   * @return a valid attribute selection list per default
   */
  public AppAttributeSelection getCachedSelection()
  {
    // Extends the inherited selection rather than replacing it.
    AppAttributeSelection sel = super.getCachedSelection();

    // putValueIfNotExists leaves the selection unchanged when the superclass already contains this
    // attribute, so no duplicate entry is added.
    sel.putValueIfNotExists(AppOIDPool.getOID(281478448218162L));

    // Necessary to visualize the CO in dialog boxes
    sel.putValueIfNotExists(getEntityInfo().getDefaultShowAttributeID());

    return sel;
  }


  /**
   * @return selection of attributes needed by the client
   */
  public AppAttributeSelection getInvisibleSelection()
  {
    AppAttributeSelection sel = super.getInvisibleSelection();
    // The same attribute that getCachedSelection adds is also requested for the client here.
    sel.putValue(281478448218162L);
    return sel;
  }


  /**
   * @return where specifying the set of visible entities for the client
   */
  public AppWhere getAddedWhere()
  {
    AppWhere all = super.getAddedWhere();
    // Adds a criterion at index 1 of the inherited where, so only service levels whose flag
    // attribute is false are visible to the client.
    all.putValue(1, new AppCriterium(281485181322255L, new Boolean(false)));
    return all;
  }
}
