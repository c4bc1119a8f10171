package com.hp.itsm.slm.cl;

import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;

/**
 * Special remote home class for service level agreements. The list of entities which are
 * shown by the list command is restricted by means of this class.
 * <br><br>
 * This class is using the mechanism of invisible attributes. This means: the server is
 * able to manage more attributes, they are only restricted for the client environment.
 * <br><br>
 * The set of attributes needed by the client is defined by {@link #getInvisibleSelection}.
 * By means of {@link #getAddedWhere} the set of valid entities is defined which can be seen
 * by the client.
 */
public class WFServiceLevelAgreementHome
  extends WFAgreementHome
{
  public static final String
    REVISION = "$Revision: 5 $";


  /**
   * @return selection of attributes needed by the client
   */
  public AppAttributeSelection getInvisibleSelection()
  {
    // Starts from the inherited selection, so the attributes the superclass sends to the client
    // are kept and only extended here.
    AppAttributeSelection sel = super.getInvisibleSelection();
    sel.putValue(281478453133424L);
    // The second argument is a nested selection, so the client also receives the named attribute
    // of the referenced entity, not just the reference.
    sel.putValue(281478510018672L, new AppAttributeSelection(281484135235609L, new AppAttributeSelection()));
    sel.putValue(281480902279174L);
    return sel;
  }


  /**
   * @return selection of attributes needed by the client
   */
  public AppAttributeSelection getInvisibleDetailSelection()
  {
    AppAttributeSelection sel = super.getInvisibleDetailSelection();
    sel.putValue(281480902279174L);
    return sel;
  }


  /**
   * @return where specifying the set of visible entities for the client
   */
  public AppWhere getAddedWhere()
  {
    AppWhere all = super.getAddedWhere();
    // Adds a criterion at index 1 of the inherited where, so only agreements whose flag attribute
    // is false are visible in the client list.
    all.putValue(1, new AppCriterium(281485181322256L, new Boolean(false)));
    return all;
  }
}
