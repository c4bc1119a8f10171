package com.hp.itsm.common.cl;

import com.hp.ifc.io.AppDTDWriter;
import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.AppPrimitiveTypeEnum;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.IAppEntitySet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Document Type Definition (DTD) generator for a ITSM Archive XML document.
 * This class makes use of the AppDTDWriter to actually
 * write the DTD to the file.
 * 
 * File dtd will be made in the run directory with the following name:
 *   <entityName>.dtd
 * 
 * An IOException is thrown if the file already exists.
 *  
 */
public class ITSMArchiveDTDGenerator {
  /** DTD writer */
  private AppDTDWriter dtd = null;

  private boolean attributeNames = false;
  private boolean addRelations = false;
  private boolean addHistoryLines = false;
  private boolean addAttachments = false;
  

  /** RCS revision */
  public static final String REVISION = "$Revision: $";



  /**
   * Constructor.
   * Creates an ITSMArchiveDTDGenerator instance.
   * 
   * @param entityName  name of the begin entity
   * @param attributeNames  <b>true</b> to write the abstract format
   *                        (one entity definition, multiple fields)
   * @param addRelations  <b>true</b> if you want to export relations too
   * @param addHistoryLines  <b>true</b> if you want to export history lines too
   * @param addAttachments  <b>true</b> if you want to export attachments too
   * @throws IOException  DTD file write error
   */
  public ITSMArchiveDTDGenerator(String entityName, boolean attributeNames,
    boolean addRelations, boolean addHistoryLines, boolean addAttachments)
    throws IOException
  {
    // Use the AppDTDWriter API to write a document type definition
    FileOutputStream os = null;
    File f = null;
    // getFile throws an IOException when the DTD file already exists, so an earlier DTD is never
    // overwritten. The stream is only opened after that check has passed.
    f = ITSMArchiveLog.getFile(entityName + ".dtd");
    os = new FileOutputStream(f);
    // The writer takes over the stream here. It is closed through dtd.close() at the end of
    // buildDocumentTypeDefinition, whether that method succeeds or throws.
    dtd = new AppDTDWriter(os);
    this.attributeNames = attributeNames;
    this.addRelations = addRelations;
    this.addHistoryLines = addHistoryLines;
    this.addAttachments = addAttachments;
  }


  /**
   * Writes the DTD document.
   * 
   * Defines (nested) data structures. The structure is based on
   * the attribute selection that was made earlier. However, this
   * selection only reflects 'outgoing' links.
   * 
   * Example:
   * <pre>
   *   <!ELEMENT ServiceDesk   (Archive)>
   *   <!ELEMENT Archive       (Change*)>
   *   <!ELEMENT Change        (Title|EnteredBy)>
   *   <!ELEMENT Title         (#PCDATA)>
   *   <!ELEMENT EnteredBy     (Requester)>
   *   <!ELEMENT Requester     (Surname)>
   *   <!ELEMENT Surname       (#PCDATA)>
   * </pre>
   * 
   * Optionally, this data structure can be represented in an 
   * abstract format (one entity definition, multiple fields).
   * 
   * @param begin  Begin entity information.
   * @param selection  Selected attributes
   * @throws IOException  Could not write DTD file
   */
  protected void buildDocumentTypeDefinition(IAppEntitySet begin, 
    AppAttributeSelection selection)
    throws IOException
  {
    // Both formats share the OpenView, ServiceDesk and Archive wrapper. Only the content of
    // Archive differs between the two branches.
    try { 
      dtd.addElement("OpenView", "ServiceDesk");
      dtd.addElement("ServiceDesk", "Archive");
      if (attributeNames) {
        // Each DTEntity exists of DTFields only, a recursive 
        // tree of DTEntities is not used
        dtd.addElement("Archive", "Entity*");
        dtd.addElement("Entity", "Field*");
        // In the abstract format a Field holds either text or nested Entity elements. References
        // and sets are therefore nested as Entity inside Field, not as named elements.
        dtd.addElement("Field", "#PCDATA | Entity", "*");
        dtd.startAttList("Entity");
        dtd.addAttribute("name", "CDATA", "#REQUIRED");
        dtd.addAttribute("localName", "CDATA", "#IMPLIED");
        dtd.addAttribute("key", "CDATA", "#IMPLIED");
        dtd.startAttList("Field");
        dtd.addAttribute("name", "CDATA", "#REQUIRED");
        dtd.addAttribute("localName", "CDATA", "#IMPLIED");
        // The type list is a fixed enumeration. A Field written with any other type value will not
        // validate against this DTD.
        dtd.addAttribute("type", "(Number | Date | Text | Boolean | Reference"+
          " | Set )", "#REQUIRED");
      }
      else { // Don't use abstract formatting, it is more verbose
        // Only this call passes addName true. So relations, history lines and attachments are
        // added at the top level only, never to nested references or sets.
        buildDTDEntitySet("Archive", begin.getEntityInfo(), selection, true);
      }
      // These attribute declarations are written for both formats, after the element tree.
      dtd.addAttribute("ServiceDesk", "version", "CDATA", "#REQUIRED");
      dtd.addAttribute("Archive", "name", "CDATA", "#REQUIRED");
      dtd.addAttribute("Archive", "date", "CDATA", "#REQUIRED");
      dtd.addAttribute("Archive", "timezone", "CDATA", "#REQUIRED");
      dtd.close();
    }
    catch(Exception e) {
      // The writer is closed on failure too, so the file is released before the exception
      // propagates.
      dtd.close();
      throw e;
    }
  }

  /**
   * Creates a DTD entity set (or element list, if you will). 
   * First, a "ScreeningDetail*" or "(HardDisk | Monitor | Mouse)*" is
   * declared, followed by the specifications of those entities.
   * 
   * Moreover, due to the existence of abstract classes -- which can have 
   * actual entities of their actual class -- an abstract class with children 
   * is converted to "(Entity1 | Entity2)*".
   * 
   * @param name  Root element name, e.g. 'Change'
   * @param entityInfo  Entity information.
   * @param selection  Selected attributes
   * @param addName  <b>true</b> for the 'root' element; then relations,
   *                 history lines and attachments are added as configured.
   */
  private void buildDTDEntitySet(String name, AppEntityInfo entityInfo, 
    AppAttributeSelection selection, boolean addName)
  {
    int i;
    // An abstract entity has no instances of its own. Its content model lists every concrete
    // descendant, e.g. "(HardDisk | Monitor | Mouse)*", and each descendant gets its own element
    // declaration.
    if (entityInfo.isAbstract()) {
      AppEntityInfo[] children = entityInfo.getChildrenRecursive();
      StringBuffer concreteEntities = new StringBuffer();
      // Abstract descendants are skipped in both loops, which keeps the alternatives and the
      // declarations in step. If every descendant is abstract, the content model becomes "()*".
      for (i = 0; i < children.length; i++) {
        if (children[i].isAbstract()) {
          // Abstract classes cannot be instantiated
          continue;
        }
        if (concreteEntities.length() > 0) {
          concreteEntities.append(" | ");
        }
        concreteEntities.append(children[i].getName());
      }
      dtd.addElement(name, "("+ concreteEntities.toString() + ")*");
      for (i = 0; i < children.length; i++) {
        if (children[i].isAbstract()) {
          // Abstract classes cannot be instantiated
          continue;
        }
        String entityName = children[i].getName();
        // addName is passed through unchanged, so at the root every concrete child gets the
        // configured relations, history lines and attachments.
        buildDTDEntity(entityName, children[i], selection, addName);
      }
    }
    else {
      String entityName = entityInfo.getName();
      dtd.addElement(name, entityName + "*");
      // Creates an XML document with format: group->change ...
      buildDTDEntity(entityName, entityInfo, selection, addName);
    }
  }

  /**
   * Creates a DTD entity specification, e.g. this part:
   * <pre>
   *   <!ELEMENT ScreeningDetail (EnteredBy|ResponseStatus)>
   * </pre>
   *  
   * For each attribute, this method is called recursively for entity 
   * attributes (ent_attr) and DTD entity sets (ent_attr_multi) as well. For 
   * all entities, a DTD entity set is defined. 
   * 
   * For the 'root' element, relations, history lines and attachments
   * are added to a copy of the selection as configured.
   * 
   * @param name  Element name (e.g. 'ScreeningDetail')
   * @param entityInfo  Entity information.
   * @param selection  Selected attributes
   * @param addName  <b>true</b> for the 'root' element; then relations,
   *                 history lines and attachments are added as configured.
   */
  private void buildDTDEntity(String name, AppEntityInfo entityInfo, 
    AppAttributeSelection selection, boolean addName)
  {
    // At the root the selection is cloned before relations, history lines and attachments are
    // added, so the caller's selection stays unchanged. Nested calls use the selection as given.
    AppAttributeSelection attrs = addName
      ? (AppAttributeSelection) selection.clone() : selection;

    // Add relationships.
    // They are not part of the selection queue
    if (addName) {
      if (addRelations) {
        addRelations(entityInfo, attrs);
      }
      if (addHistoryLines) {
        addHistory(entityInfo, attrs);
      }
      if (addAttachments) {
        addAttachments(entityInfo, attrs);
      }
    }

    // Create the one liner for the structure
    Vector attributes = new Vector();
    // Each name is collected once, even when the same attribute name occurs more than once in the
    // selection.
    for (int i = 0; i < attrs.getSize(); i++) {
      AppOID attributeId = attrs.getAttributeId(i);
      AppAttributeInfo attrInfo = AppObjectModel.getAttributeInfo(attributeId);

      // This skip has to match the one in buildDTDAttribute. Otherwise the content model would
      // name an element that is never declared.
      if (attrInfo.getID().longValue() == 29) {
        // The ID attribute can be represented by the 'key' attribute
        continue;
      }
      if (!attributes.contains(attrInfo.getName())) {
        attributes.addElement(attrInfo.getName());
      }
    }
    // Just write out the vector as an array (using brackets ...). 
    // Dummy, but it works fine.
    String s = attributes.toString();
    // Vector.toString gives "[A, B]", and stripping the brackets leaves "A, B", a sequence content
    // model. An empty vector prints "[]" (length 2), so the content becomes an empty string.
    dtd.addElement(name, s.length() < 3 ? "" : 
      s.substring(1, s.length() - 1));
    dtd.startAttList(name);
    dtd.addAttribute("localName", "CDATA", "#IMPLIED");

    // Create each attribute's DTD separately: 
    // <!ELEMENT ScreeningDetail (EnteredBy|ResponseStatus)>
    //         first part is supplied from variable 'name' above
    buildDTDAttributes(attrs);
  }

  /**
   * Creates a data definition type (DTD), one at a time.
   * This method calls buildDTDAttribute() in turn to handle the
   * data elements of individual attributes.
   * 
   * @param attrs  List of attributes
   */
  private void buildDTDAttributes(AppAttributeSelection attrs)
  {
    for (int j = 0; j < attrs.getSize(); j++) {
      AppOID attributeId = attrs.getAttributeId(j);
      // A null subselection means the attribute has nothing nested below it and is declared as
      // text in buildDTDAttribute.
      AppAttributeSelection subselection = attrs.getSubSelection(j);

      buildDTDAttribute(attributeId, subselection);
    }
  }

  /**
   * Create a Data Definition Type (DTD) for a single element, being:
   *   1. A textual element: The PCDATA can be returned
   *   2. A reference: Entity
   *   3. A 1-n reference: Set of entities
   *   
   * @param attributeId Attribute id
   * @param attrs  Attribute selection (if applicable)
   */
  private void buildDTDAttribute(AppOID attributeId, 
    AppAttributeSelection attrs)
  {
    if (attributeId.longValue() == 29) {
      // Do not include ID
      return;
    }
    AppAttributeInfo attrInfo = AppObjectModel.getAttributeInfo(attributeId);
    String attrName = attrInfo.getName();
    String type = AppPrimitiveTypeEnum.toString(
      attrInfo.getPrimitiveType());

    // Without a subselection the attribute is a leaf and is declared as #PCDATA, whatever its
    // system type.
    if (attrs == null) {
      dtd.addElement(attrName, "#PCDATA");
    }
    else {
      int attrSystemType = attrInfo.getSystemType();
      // Any other system type that has a subselection declares no element here. Only the attribute
      // list below is written for it.
      switch (attrSystemType) {
        case 372965377: // reference
          AppEntityInfo eto = attrInfo.getEntityInfo();
          // Recursion uses addName false, so nested entities never get relations, history lines or
          // attachments.
          buildDTDEntity(attrName, eto, attrs, false);
          break;
        case 372965378: // set
          AppEntityInfo et = attrInfo.getEntityToInfo();
          buildDTDEntitySet(attrName, et, attrs, false);
          // type becomes "Set" for 1-n references. All other attributes keep the name of their
          // primitive type.
          type = "Set";
          break;
      }
    }
    dtd.startAttList(attrName);
    dtd.addAttribute("localName", "CDATA", "#IMPLIED");
    // type is declared as an enumeration with a single value, e.g. "(Set)".
    dtd.addAttribute("type", "(" + type + ")", "#IMPLIED");
  }

  /**
  * Add relationships to the attribute selection queue, e.g. Merge Children 
  * relations.
  *
  * @param entity  Entity information
  * @param parentSelection  the selection mechanism
  */
  private void addRelations(AppEntityInfo entity, 
    AppAttributeSelection parentSelection)
  {
    // Only the first attribute returned is used. All four selections below go under it with the
    // same nested attribute list.
    AppOID[] MergeChildren = entity.getAttribute("ServiceEventRelations");
    if (MergeChildren != null && MergeChildren.length > 0) {
      // Each entry below gets its own clone of atts, so the four selections do not share one
      // nested selection object.
      AppAttributeSelection atts = new AppAttributeSelection();
      atts.putValue(749535233L);
      atts.putValue(556335107L);
      atts.putValue(21L);
      parentSelection.putValue(MergeChildren[0],
        new AppAttributeSelection(936837133L, 
          (AppAttributeSelection)atts.clone()));
      parentSelection.putValue(MergeChildren[0],
        new AppAttributeSelection(936837137L, 
          (AppAttributeSelection)atts.clone()));
      parentSelection.putValue(MergeChildren[0],
        new AppAttributeSelection(936837135L, 
          (AppAttributeSelection)atts.clone()));
      parentSelection.putValue(MergeChildren[0],
        new AppAttributeSelection(166265L, 
          (AppAttributeSelection)atts.clone()));
    }
  }

  /**
   * Add history lines to an entity.
   *
   * @param entity  entity information
   * @param parentSelection parent selection object
   */
  private void addHistory(AppEntityInfo entity, 
    AppAttributeSelection parentSelection)
  {
    // Get the history attribute of the entity
    AppOID historyAttr = entity.getHistoryLineAttributeID();

    // When the history attribute exists
    if (historyAttr != null) {
      // Create an attribute selection object for each attribute
      // in a history line     
      AppAttributeSelection attributeHistoryValue = new AppAttributeSelection();
      // The history selection is built from the inside out: values nested in a line, the line
      // nested in the lines selection, which is then put under the entity's own history attribute.
      attributeHistoryValue.putValue(71343L);

      // Create an attribute selection object for a history line  
      AppAttributeSelection attributeHistoryLine = new AppAttributeSelection();
      attributeHistoryLine.putValue(555024388L);
      attributeHistoryLine.putValue(645332993L, 
        attributeHistoryValue);

      // Create an attributes selection object for history lines
      AppAttributeSelection attributeHistoryLines = 
        new AppAttributeSelection();
      attributeHistoryLines.putValue(555155514L, 
        attributeHistoryLine); 
      attributeHistoryLines.putValue(69338L);
      attributeHistoryLines.putValue(571146243L);
      attributeHistoryLines.putValue(21L);

      // Add the history attributes selection object 
      // to the main attributes selection object
      parentSelection.putValue(historyAttr, attributeHistoryLines);
    }
  }

  /**
  * Add the attachments to an entity.
  *
  * @param entity  entity information
  * @param parentSelection parent selection object
  */
  private void addAttachments(AppEntityInfo entity, 
    AppAttributeSelection parentSelection)
  {
    // Get the entity attachment attribute
    AppOID attachmentAttr = entity.getAttachmentAttributeID();

    // When a entity can contain an attachment attribute
    if (attachmentAttr != null) {
      // Create an attribute selection object for an attachment
      AppAttributeSelection attributeAttachmentLine = 
        new AppAttributeSelection();
      attributeAttachmentLine.putValue(281479567769727L);
      attributeAttachmentLine.putValue(21L);

      // Add the attachment attributes selection object 
      // to the main attributes selection object 
      parentSelection.putValue(906297345L, attributeAttachmentLine);
    }
  }
}
