package com.hp.itsm.common.cl;

import com.hp.idk.rep.AttachedItem;
import com.hp.ifc.io.AppFile;
import com.hp.ifc.io.AppXmlWriter;
import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.AppPrimitiveTypeEnum;
import com.hp.ifc.rep.AppTimeZoneInfo;
import com.hp.ifc.sys.AppSystem;
import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppCompilerDirectives;
import com.hp.ifc.util.AppDebug;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityCheck;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ITSMArchiveXMLGenerator.java
 *
 * This is the XML generator for the Archive tool
 *
 */


public class ITSMArchiveXMLGenerator {

	/**
	 * May be null; then attachments go next to the XML file, the timezone attribute is empty, and
	 * neither progress nor copy errors are reported.
	 */
	private ITSMArchive myArchivist = null;

	private boolean abstractFormat = false;
	private boolean addRelations = false;
	private boolean addHistoryLines = false;
	private boolean addAttachments = false;

	/**
	 * Entity whose attachments are being archived, used by copyAttachment for the folder name and
	 * key. archiveAttachmentsToXML sets it and archiveHistoryLinesToXML clears it, so it carries
	 * over until the next of those calls.
	 */
	private IAppEntity eGrandParent = null;
	private String sAttachmentDir = null;
	private String sFileName = null; //for cheating - getting the name...
	private String sFileDir = null; //for cheating - getting the dir...

	/**
	 * Owns the stream opened in the constructor; only archiveMainEntitySetToXML closes it, so an
	 * instance writes one document and is then done.
	 */
	private AppXmlWriter	xml = null;
	private String fs = File.separator;

	public static final String REVISION = "$Revision: $"; 

/**
 * Constructor
 *
 * @param	baseName		(input) name of xml file, without ".xml".
 *						e.g. "archive"
 * @param	abstractFormat		(input) toggle whether to use "object model" XML tags like "field" and "type", or object-specific XML tags like "change_id" and "description"
 * @param	addRelations		(input) toggle whether to add the relation flags for each top-level object
 * @param	addHistoryLines		(input) toggle whether to add a history line log for each object
 * @param	addAttachments		(input) toggle whether to recurse through object attachments and write the values to xml and the files to disk
 * @param	myArchivist		(input) pointer to the main archive object (may be null). Used for getting at archive dir and archive log (for reporting copy errors)
 *
 */

public ITSMArchiveXMLGenerator(	
				String baseName, 
				boolean abstractFormat, 
				boolean addRelations, 
				boolean addHistoryLines, 
				boolean addAttachments, 
				ITSMArchive myArchivist
			)
	throws IOException
{
	super();

	File XMLFile = ITSMArchiveLog.getFile(baseName + ".xml");
	FileOutputStream out = new FileOutputStream(XMLFile);

	this.xml = new AppXmlWriter(out);
	this.abstractFormat = abstractFormat;
	this.addRelations = addRelations;
	this.addHistoryLines = addHistoryLines;
	this.addAttachments = addAttachments;
	this.myArchivist = myArchivist;

	// Kept for the Archive element's name attribute and, with no archivist, as the base of the
	// attachment directory.
	this.sFileName = XMLFile.getName();
	this.sFileDir = XMLFile.getParent();
}

/**
 * Computed once and cached, so a later change to the archive dir is not picked up. With archive
 * dir "/arc" this gives "/arc/Attachments" when the separator is "/".
 */
private String getAttachmentDir()
{
	if (sAttachmentDir == null) {
		if (this.myArchivist != null)
			this.sAttachmentDir = myArchivist.getArchiveDir();
		else
			this.sAttachmentDir = this.sFileDir;
		this.sAttachmentDir += (this.fs + "Attachments");
	}

	return sAttachmentDir;
}
//===================================== ARCHIVE COMPONENT OBJECT TO XML ==============================

private String getTimeZoneDescription()
{
	// Empty when there is no archivist. Otherwise the shape is short name, ": UTC", the offset
	// string, then " DST - " or " -", then the long name.
	String tzString = "";
	if (myArchivist == null)
		return tzString;
	AppTimeZoneInfo tzInfo = AppTimeZoneInfo.getTimeZoneInfo(myArchivist.getSession().getApplAccount().getTimeZone());
	if (tzInfo != null) {
		tzString = tzInfo.getShortName() + ": UTC" + tzInfo.getOffsetAsString();

		// The DST marker is decided from the zone looked up by its short name.
		if (AppTimeZone.getTimeZone(tzInfo.getShortName()).useDaylightTime())
			tzString += " DST - ";
		else
			tzString += " -";
		tzString += tzInfo.getLongName();
	}

	return tzString;
}

/**
 * archive MainEntitySetToXML()
 *
 * This is the main entry point.
 *
 *
 * @param	eSet	entity set of the top level entities
 * @param	mainSel	the selection from the object model that provides top-level object fields
 * @param	oaSel	the selection that will be used when 'open' is called on top-level objects - should contain sub-selections for any set/entity fields that are wanted
 *
 */

public void archiveMainEntitySetToXML(
					IAppEntitySet eSet, 
					AppAttributeSelection mainSel, 
					AppAttributeSelection oaSel, 
					String sDateArchived
					)
	throws IOException
{
	// OpenView, ServiceDesk and Archive are opened in that order and closed in reverse. Each
	// incrIndent is matched by a decrIndent before its endElement. The finally closes the writer
	// even when a write fails, which can leave a truncated document.
	try {
		xml.indent();
		xml.startElement("OpenView");
		xml.incrIndent();

		xml.indent();
		xml.startElement("ServiceDesk");
		xml.attribute("version", AppSystem.getVersionInfo().toLongVersionString());
		xml.incrIndent();

		xml.indent();
		xml.startElement("Archive");
		xml.attribute("name", this.sFileName);
		xml.attribute("date", sDateArchived);
		xml.attribute("timezone", getTimeZoneDescription());
		xml.incrIndent();

		// Only the top level writes an element per entity, reports progress and adds relations,
		// history lines and attachments.
		archiveEntitySetToXML(eSet, mainSel, oaSel, true, true, true); //last three boolean(s) are : writeElementName, reportProgress, includeExtras

		xml.decrIndent();
		xml.indent();
		xml.endElement("Archive");

		xml.decrIndent();
		xml.indent();
		xml.endElement("ServiceDesk");

		xml.decrIndent();
		xml.indent();
		xml.endElement("OpenView");

		xml.flush();
	}
	finally {
		xml.close();
	}
}

/**
 * archiveEntitySetToXML() - loops, calls Open() and passes each to archiveEntityToXML
 *
 *
 * @param	eSet		(input) the entity set to be archived to XML
 * @param	topLevelAS	(input) user-selection for the top level object
 * @param	subEntityAS	(input) selection used when opening each entity of the set
 * @param	writeElement	(input) (if not in abstract format) whether or not to write an element named after the entity
 * @param	reportProgress	(input) report progress to the archivist object, if non-null
 * @param	includeExtras	(input) whether to recurse through extra lists/sets/attachments/relations
 *
 */

private void archiveEntitySetToXML(
				IAppEntitySet eSet, 
				AppAttributeSelection topLevelAS, 
				AppAttributeSelection subEntityAS, 
				boolean writeElement, 
				boolean reportProgress, 
				boolean includeExtras
				)
	throws IOException
{
	// A null set writes nothing.
	if (eSet == null)
		return;

	AppOID[] OIDs = eSet.getIdList();
	for (int eIndex = 0; eIndex < OIDs.length; ++eIndex) {

		if (AppCompilerDirectives.DEBUG) {
			AppDebug.println("[ITSMArchiveXMLGenerator]  archiveEntitySetToXML - set: " + eSet.getEntityInfo() + ", sel: " + subEntityAS);
		}

		// Each entity is opened with subEntityAS, but only topLevelAS decides which fields are
		// written.
		IAppEntity e = eSet.open(OIDs[eIndex], subEntityAS, false);

		archiveEntityToXML(e, topLevelAS, writeElement, includeExtras);

		// Reported once per entity, even when open returned null and nothing was written. Nested
		// sets pass false, so only top-level entities count.
		if (reportProgress == true && myArchivist != null) {
			//report the progress to the archive object
			myArchivist.reportCopyProgress();
		}

	} //end of for
}


/**
 * archiveEntityToXML - recursion occurs here
 *
 * writes all the relevant fields // attributes for this entity
 *
 */

private void archiveEntityToXML(IAppEntity e, AppAttributeSelection entitySelection, boolean writeElement, boolean includeExtras)
	throws IOException
{
	// The abstract format always wraps the entity in an Entity element. The other format adds an
	// element named after the entity only when writeElement is set; a single-entity attribute
	// passes false, so its fields sit directly inside the attribute's tag.
	if (e==null)
		return;

	AppEntityInfo info = e.getEntityInfo();

	if (this.abstractFormat) {
		xml.indent();
		xml.startElement("Entity");
		xml.attribute("name",           (info == null ? "" : info.getName()) );
		xml.attribute("localName",           (info == null ? "" : info.getText()) );
		xml.attribute("key",            (e.getID() == null ? "" : e.getID().toString()) );
		xml.incrIndent();
	}
	else {
		if (writeElement) {
			xml.indent();
			xml.startElement(info == null ? "" : info.getName());
			xml.attribute("localName", (info == null ? "" : info.getText()) );
			xml.incrIndent();
		}
	}

	// Fields are written in selection order.
	for (int i=0; i < entitySelection.getSize(); i++) {
		this.archiveAttributeToXML(e, entitySelection.getAttributeId(i), entitySelection.getSubSelection(i));
	}

	// Nested entities pass includeExtras false, so relations, history lines and attachments are
	// added only for top-level entities.
	if (includeExtras) {
		if (addRelations)
			archiveRelationsToXML(e);
		if (addHistoryLines)
			archiveHistoryLinesToXML(e);
		if (addAttachments)
			archiveAttachmentsToXML(e);
	}

	// Must close under exactly the conditions used to open, or the document loses its nesting.
	if (this.abstractFormat) {
		xml.decrIndent();
		xml.indent();
		xml.endElement("Entity");
	}
	else {
		if (writeElement) {
			xml.decrIndent();
			xml.indent();
			xml.endElement(info == null ? "" : info.getName());
		}
	}

	//flush out the generated XML for this e
	xml.flush();
}

/**
 * archiveAttributeToXML(): recursion occurs here
 *
 */

private void archiveAttributeToXML(IAppEntity e, AppOID attrID, AppAttributeSelection subSelection)
	throws IOException
{
	if ( (e == null) || (attrID == null) )
		return;

	//attributes that are never written
	if (attrID.longValue() == 29)
		return;
	// For entity type 923336728, an attribute whose sub-OID is null is left out.
	if (e.getEntity().longValue() == 923336728 && e.getSubOID(attrID.longValue()) == null)
		return;

	//skip the history line attribute when it has no set
	if (attrID == e.getEntityInfo().getHistoryLineAttributeID() && e.getValueAsSet(attrID.longValue()) == null)
		return;

	// The same info is passed to open and close so the tag names match.
	AppAttributeInfo attrInfo = AppObjectModel.getAttributeInfo(attrID);

	openAttributeTag(attrInfo);
	xml.incrIndent();

	// Without a sub-selection the value is written as text; with one it is written as a nested
	// entity or set.
	if (subSelection == null) {

		// Here e must be an AttachedItem, or the cast fails. The text written is the relative path
		// returned by copyAttachment, not the attachment value.
		if (attrInfo.getID().longValue() == 281479567769727L)
			//is the attachment attribute -- write it specially
			writeString(copyAttachment((AttachedItem)e, attrID));
		else 
			//just use getValueAs... to make up a string value, based on the type
			writeString(e.getValueAsString(attrID));
	}
	else {

		// With a sub-selection, other system types produce an empty field element.
		switch (attrInfo.getSystemType()) {

			case 372965377: //entity attribute
					archiveEntityToXML(e.getValueAsEntity(attrID.longValue()), subSelection, false, false);
					break;

			// Members are not read from e. They are found through the target entity's home,
			// matching the relation-to-parent attribute against e's ID.
			case 372965378: { //entity set attribute

					AppSession session = e.getSession();

					AppEntityHome home = session.getEntityHome(attrInfo.getEntityToInfo().getID());
					AppEntityInfo info = home.getEntityInfo();

					// Cloned so that merging the invisible selection leaves subSelection
					// untouched. The query loads the merged selection, but only subSelection's
					// fields are written below.
					AppAttributeSelection mergedSubsel = (AppAttributeSelection)subSelection.clone();
					AppEntityCheck.mergeInvisibleSelections(
						session, 
						mergedSubsel,
						home.getInvisibleSelection());					
					AppEntityCheck.checkAttributes(
						info, mergedSubsel);

					AppWhere where = new AppWhere();
					where.putValue(1,
						new AppCriterium(attrInfo.getRelationToParent().longValue(), e.getID()));

					IAppEntitySet set = home.find(mergedSubsel, where);
					
					// Each member gets its own element, with no progress report and no extras.
					archiveEntitySetToXML(set, subSelection, subSelection, true, false, false);
					break;
				}

		} //end switch
	}


	xml.decrIndent();
	closeAttributeTag(attrInfo);
}


//==============================================================================================================
//========================================== XML HELPER ROUTINES ===============================================
//==============================================================================================================

private void openAttributeTag(AppAttributeInfo info)
	throws IOException
{
	String xmlAttrType = AppPrimitiveTypeEnum.toString(info.getPrimitiveType());
	// Set attributes are labelled "Set" instead of their primitive type name.
	if (info.getSystemType() == 372965378L)
		xmlAttrType = "Set";

	
	xml.indent();


	// The abstract format writes a Field element carrying a name attribute. Otherwise the element
	// is named after the attribute, e.g. an attribute named "description" gives a description
	// element.
	if (this.abstractFormat) {
		xml.startElement("Field");
		xml.attribute("name", info.getName());
		xml.attribute("localName", info.getText());
		xml.attribute("type", xmlAttrType);
	}
	else {
		xml.startElement(info.getName());
		xml.attribute("localName", info.getText());
		xml.attribute("type", xmlAttrType);
	}
}

private void closeAttributeTag(AppAttributeInfo info)
	throws IOException
{
	// Must see the same info and format as openAttributeTag so the end tag matches.
	xml.indent();
	if (this.abstractFormat) {
		xml.endElement("Field");
	}
	else {
		xml.endElement(info.getName());
	}
}


/**
 * archiveRelationsToXML()
 *
 */

private void archiveRelationsToXML(IAppEntity e)
	throws IOException
{
	//does the entity have a ServiceEventRelations attribute?
	AppOID[] relationFlagID = e.getEntityInfo().getAttribute("ServiceEventRelations");
	// Only the first attribute ID found under that name is used.
	if ( (relationFlagID != null) && (relationFlagID.length > 0) ) {

		long entityID = e.getEntity().longValue();

		AppAttributeSelection partsForOpen = new AppAttributeSelection();
			partsForOpen.putValue(749535233L);
			partsForOpen.putValue(556335107L);
			partsForOpen.putValue(21L); //key

		AppAttributeSelection outerSelection = new AppAttributeSelection();
		// Each of the four relation sets is left out for one entity type. Each set gets its own
		// clone so no two share a selection object.
		if (entityID != 563019801L)
			outerSelection.putValue(936837133L, (AppAttributeSelection)partsForOpen.clone());
		if (entityID != 743309320L)
			outerSelection.putValue(936837137L, (AppAttributeSelection)partsForOpen.clone());
		if (entityID != 717488173L)
			outerSelection.putValue(936837135L, (AppAttributeSelection)partsForOpen.clone());
		if (entityID != 724041768L)
			outerSelection.putValue(166265L, (AppAttributeSelection)partsForOpen.clone());


		// Passing a sub-selection sends the relation flag attribute down the nested branch of
		// archiveAttributeToXML.
		archiveAttributeToXML(e, relationFlagID[0], outerSelection);
	}
}

/**
 * archiveHistoryLinesToXML - writes the history lines of the entity
 *
 */

private void archiveHistoryLinesToXML(IAppEntity e)
	throws IOException
{

	// Entities without a history line attribute get no history output. eGrandParent is cleared
	// first, so copyAttachment takes the class and key from each attached item. That is why
	// attachedItemsSelection below must keep the owning entity's type and key.
	AppOID histLineAttrID = e.getEntityInfo().getHistoryLineAttributeID();
	if (histLineAttrID != null) {

		//the attached items of history lines name their owning entity themselves
		this.eGrandParent = null;

		AppAttributeSelection createdBySelection = new AppAttributeSelection();
			createdBySelection.putValue(71343L);
		
		AppAttributeSelection lifeCycleSelection = new AppAttributeSelection();
			lifeCycleSelection.putValue(555024388L);
			lifeCycleSelection.putValue(645332993L, createdBySelection); 

		AppAttributeSelection subSelection = new AppAttributeSelection();
			subSelection.putValue(555155514L, lifeCycleSelection);
			subSelection.putValue(69338L );

			subSelection.putValue(571146243L);
			subSelection.putValue(21L ); //key

			AppAttributeSelection attachmentsSelection = new AppAttributeSelection();
				attachmentsSelection.putValue(899743748L); //has-attachments flag
				AppAttributeSelection attachedItemsSelection = new AppAttributeSelection();
					attachedItemsSelection.putValue(281479567769727L); //attachment
					attachedItemsSelection.putValue(906297349L); //key of the owning entity
					attachedItemsSelection.putValue(21L); //key
					attachedItemsSelection.putValue(281479588020351L); //entity type of the owning entity
			attachmentsSelection.putValue(906297345L /* attached items */, attachedItemsSelection);

			subSelection.putValue(633318815629861L, 
					attachmentsSelection);

		archiveAttributeToXML(e, histLineAttrID, subSelection);	
	}

}


/**
 * archiveAttachmentsToXML --- archive the ATTACHED FILES (only) for the object
 *
 * @param	e - pointer to the entity that is being archived
 *
 */

private void archiveAttachmentsToXML(IAppEntity e) 
	throws IOException
{

	if (AppCompilerDirectives.DEBUG) {
		AppDebug.println("[ITSMArchiveXMLGenerator] archiveAttachmentsToXML - entity is " + e.getEntityInfo()
				+ ", attachmentID is " + e.getEntityInfo().getAttachmentAttributeID());
	}

	// get the attachments
	IAppEntity	Item = e.getValueAsEntity(68465L);

	if (Item == null) return;
	
	this.eGrandParent = e;

	AppOID attachedItemsID = AppOIDPool.getOID(906297345L);

	// Attached items are read only when the flag is set; otherwise an empty attached-items element
	// stands in.
	if (Item.getValueAsBoolean(899743748L)) {
		//has some files -- lets write them all out...

		AppAttributeSelection attachedItemsSelection = new AppAttributeSelection();
			attachedItemsSelection.putValue(281479567769727L); //attachment
			attachedItemsSelection.putValue(21L); //ID
		archiveAttributeToXML(Item, attachedItemsID, attachedItemsSelection);
	}
	else {
		//no files: just write an empty tag for the list of attached items
		writeExtraTag(attachedItemsID.longValue(), null);
	}
}

/**
 * With null data, only the open and close tags are written.
 */
private void writeExtraTag(long tagOID, String sData)
	throws IOException
{
	AppAttributeInfo info = AppObjectModel.getAttributeInfo(tagOID);

	openAttributeTag(info);

	if (sData != null) {
		xml.incrIndent();
		writeString(sData);
		xml.decrIndent();
	}

	closeAttributeTag(info);
}

//--------------------------------- XML WRITE ROUTINES ---------------------------------------------------

private void writeString(String sData) 
	throws IOException
{
	xml.indent();
	// Null is written as empty text.
	xml.write(sData == null ? "" : sData);
}


/**
 * copyAttachment -- get an attachment. return name of resulting file relative to the archive
 *
 */

private String copyAttachment(AttachedItem attachedItem, AppOID attributeID)
	throws IOException
{
	// Returns "Attachments", class name, entity key and label joined by the separator, e.g.
	// "Attachments/Item/123/log.txt", even when the copy is skipped or fails. Failures are only
	// logged.
	String linkLabel = attachedItem.getValueAsString(attributeID);
	String classname;
	AppOID entityKey;

	if (eGrandParent != null) {
		classname = eGrandParent.getEntityInfo().getName();
		entityKey = eGrandParent.getID();
	}
	else {
		//just use some closely matching guesses about where the key comes from
		classname = AppObjectModel.getEntityInfo(((AppOID)attachedItem.getValue(281479588020351L)).longValue()).getName();
		entityKey = (AppOID)attachedItem.getValue(906297349L);
	}
	

	String ITSMRelativePath = classname + this.fs + entityKey.toString();

	if (AppCompilerDirectives.DEBUG) {
		AppDebug.println("[ITSMArchiveXMLGenerator] copyAttachment - RelativePath=" + ITSMRelativePath );
	}


	String sAttachRelativeName = ITSMRelativePath + this.fs + linkLabel;
	String sRelativeFileName = "Attachments" + this.fs + sAttachRelativeName;

	String sFinalAttachDir = this.getAttachmentDir() + this.fs + ITSMRelativePath;
	String sAttachFullname = sFinalAttachDir + this.fs + linkLabel;

	// A label that resolves outside the entity's own directory, for example one holding "..", is
	// logged and not copied.
	if (!isInsideDirectory(sFinalAttachDir, sAttachFullname)) {
		if (this.myArchivist != null)
			this.myArchivist.getArchiveLog().error("Copy attachment " + sAttachRelativeName);
		return sRelativeFileName;
	}

	try {
		String tmpFileName = attachedItem.getFileFromAttachmentServer(
						classname,
						entityKey );

		// The target directory is created on first use.
		if (!AppFile.exists(sFinalAttachDir))
			AppFile.createDirectories(sFinalAttachDir);
		AppFile.copy(tmpFileName, sAttachFullname);
		AppFile.delete(tmpFileName);
	}
	catch (AppException ae) {
		if (this.myArchivist != null) {
			this.myArchivist.getArchiveLog().error("Copy attachment " + sAttachRelativeName);
			this.myArchivist.getArchiveLog().log(ae.getMessage());
		}
	}

	return sRelativeFileName;
}

private static boolean isInsideDirectory(String sDir, String sFile)
	throws IOException
{
	// Canonical paths resolve ".." and links before comparing.
	String dirPath = new File(sDir).getCanonicalPath();
	String filePath = new File(sFile).getCanonicalPath();
	// The trailing separator keeps "/a/dir2/x" from passing as inside "/a/dir". The directory
	// itself is never counted as inside.
	if (!dirPath.endsWith(File.separator))
		dirPath += File.separator;
	return filePath.startsWith(dirPath);
}


}
