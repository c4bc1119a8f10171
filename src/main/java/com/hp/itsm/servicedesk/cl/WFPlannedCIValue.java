/*
 * Models an entity that pairs a reference attribute, an optional aggregation attribute and a
 * planned value, and exposes three computed read-only values derived from them. register wires
 * five adapter objects to attribute ids, so framework gets and sets of those ids call back into
 * the package-private methods here; each adapter holds only this entity. The computed getters turn
 * the stored attribute ids into attribute metadata through AppObjectModel, then build a caption, a
 * display string or a required flag. getAttributeSelection lists what a caller must load for those
 * computations to have their inputs.
 */
package com.hp.itsm.servicedesk.cl;

import com.hp.idk.rep.Entity;
import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppDictionary;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.AppUtilities;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.IAppEntity;

public class WFPlannedCIValue extends Entity {

  public static final String REVISION = "$Revision: 6 $";

  /**
   * Each id registered here must match the one the called method reads or writes; for example
   * 281484190089490 is both the reference setter id and the sub-OID read in getShowAttribute.
   */
  protected void register() {
    super.register();
    registerSpecificSet(281484265914370L, new AggregationAttributeSetter(this));
    registerSpecificSet(281484190089490L, new ReferenceAttributeSetter(this));
    registerSpecificGet(281484191072258L, new ShowAttributeGetter(this));
    registerSpecificGet(281484191072259L, new ShowPlannedValueGetter(this));
    registerSpecificGet(281484260737653L, new RequiredGetter(this));
  }

  final Object getShowAttribute() {
    AppOID refOID = getSubOID(281484190089490L);
    AppOID aggOID = getSubOID(281484265914370L);

    AppAttributeInfo refAttr = AppObjectModel.getAttributeInfo(refOID);
    String attrText = null;
    // With both attributes present the caption joins their texts, so texts A and B give "A, B"; a
    // null refAttr gives an empty caption even when an aggregation is set.
    if (aggOID != null && refAttr != null) {
      AppAttributeInfo aggAttr = AppObjectModel.getAttributeInfo(aggOID);
      attrText = aggAttr.getText() + ", " + refAttr.getText();
    } else {
      if (refAttr != null) {
        attrText = refAttr.getText();
      } else {
        attrText = "";
      }
    }
    return AppUtilities.toCaptionWithoutAmpersand(attrText);
  }

  final Object getShowPlannedValue() {
    AppOID refOID = getSubOID(281484190089490L);
    AppAttributeInfo refAttr = AppObjectModel.getAttributeInfo(refOID);

    String result = null;
    if (refAttr != null) {
      // When this flag is true the result is a dictionary label wrapped in angle brackets and the
      // stored planned value is not read.
      boolean isAny = getValueAsBoolean(281484260737654L);
      if (isAny) {
        AppDictionary dict = AppDictionary.getInstance();
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("<");
        sbuf.append(dict.getLabelText(281478934495233L));
        sbuf.append(">");
        result = sbuf.toString();
      } else {
        String plannedValue = (String) getValue(281484187009030L);
        // A single space is the fallback whenever no branch below replaces it; the result stays
        // null only when refAttr is null.
        result = " ";

        // The boolean branch needs both primitive type 1 and this flag; it builds label, colon,
        // the raw value, a space, then one of two labels chosen by whether the value is "1" or
        // "-1".
        if (refAttr.getPrimitiveType() == 1 && getValueAsBoolean(281484290818050L)) {
          // Boolean
          if (plannedValue != null) {
            StringBuffer sbuf = new StringBuffer();
            sbuf.append(getSession().getDictionary().getLabelText(151911L));
            sbuf.append(": ");
            sbuf.append(plannedValue);
            sbuf.append(" ");

            if (plannedValue.equals("1") || plannedValue.equals("-1")) {
              sbuf.append(getSession().getDictionary().getLabelText(4553900033L));
            } else {
              sbuf.append(getSession().getDictionary().getLabelText(171013L));
            }
            result = sbuf.toString();
          }
        } else {
          // For this system type only the presence of a planned value matters: one fixed label
          // replaces it, otherwise the space remains.
          if (refAttr.getSystemType() == 372965378L) {
            if (plannedValue != null) {
              // the reference
              result = getSession().getDictionary().getLabelText(1116405761L);
            }
          } else {
            // Other types parse the stored string through the attribute metadata and format it
            // back with the session, so the text follows that attribute's own formatting.
            Object value = refAttr.toObject(getSession(), plannedValue);
            result = refAttr.valueToString(getSession(), value);
          }
        }
      }
    }
    return result;
  }

  final Object getRequired() {
    AppOID refOID = (AppOID) getValue(281484190089490L);
    AppOID aggOID = (AppOID) getValue(281484265914370L);

    AppAttributeInfo refAttr = AppObjectModel.getAttributeInfo(refOID);
    boolean isRequired = false;
    if (refAttr != null) {
      AppEntityInfo entityInfo = null;
      if (aggOID != null) {
        entityInfo = refAttr.getEntityInfo();
      } else {
        entityInfo =
          AppObjectModel.getEntityInfo(AppOIDPool.getOID(796000260L));
      }
      // Required when the attribute is always required or the chosen entity info marks it
      // required, but never for primitive type 3; with an aggregation the attribute's own entity
      // info is used, otherwise a fixed entity's.
      isRequired = (refAttr.isAllwaysRequired()
        || (entityInfo != null && entityInfo.isRequired(refAttr)))
        && refAttr.getPrimitiveType() != 3;
    }
    // A null or unresolvable reference attribute leaves the flag false.
    return new Boolean(isRequired);
  }

  /**
   * Takes an entity, stored through standardSetValue with the pooled OID, or an AppOID, stored
   * only if it resolves to attribute metadata; anything else, null included, is ignored.
   */
  final void setAggregationAttribute(Object obj) {
    if (obj instanceof IAppEntity) {
      standardSetValue(AppOIDPool.getOID(281484265914370L), obj, false);
    } else
      if (obj instanceof AppOID) {
        AppAttributeInfo attr = AppObjectModel.getAttributeInfo((AppOID) obj);
        if (attr != null) {
          setObject(281484265914370L, obj, false);
        }
      }
  }

  /**
   * Same input rules as setAggregationAttribute, applied to the reference attribute id.
   */
  final void setReferenceAttribute(Object obj) {
    if (obj instanceof IAppEntity) {
      standardSetValue(AppOIDPool.getOID(281484190089490L), obj, false);
    } else
      if (obj instanceof AppOID) {
        AppAttributeInfo attr = AppObjectModel.getAttributeInfo((AppOID) obj);
        if (attr != null) {
          setObject(281484190089490L, obj, false);
        }
      }
  }

  /**
   * Selects the computed attributes, their inputs and flags, plus ID and DisplayLabel; the list
   * matches WFPlannedCIValueHome.getInvisibleSelection entry for entry.
   */
  public static AppAttributeSelection getAttributeSelection() {
    AppAttributeSelection select = new AppAttributeSelection();
    select.putValue(281484191072258L);
    select.putValue(281484260737659L);
    select.putValue(281484191072259L);
    select.putValue(281484265914370L);
    select.putValue(281484190089490L);
    select.putValue(281484187009030L);
    select.putValue(281484260737653L);
    select.putValue(281484260737654L);
    select.putValue(281484290818050L);

    select.putValue(21L); //ID
    select.putValue(29L); //DisplayLabel
    return select;
  }
}
