/*
 * Archives the entities behind selected workflow views into XML files, with an optional DTD, and
 * by default deletes the archived entities afterwards. A session is either passed in or opened
 * from usr/pwd/srv command-line options. startArchiving then creates the log, checks the caller's
 * role, and builds the view list in parseArguments: general settings first, then command-line
 * overrides. It bumps the version number and calls archiveView for each view. archiveView builds
 * the file name and attribute selections, hands the sorted entity set to the generators, and then
 * deletes the set. The option flags and the per-view attribute IDs are shared fields. The log
 * exists only after startArchiving has started.
 */
package com.hp.itsm.common.cl;

import com.hp.ifc.rep.AppApplAccount;
import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.rep.AppMsg;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.rep.AppTimeZoneInfo;
import com.hp.ifc.rep.views.AppViews;
import com.hp.ifc.rep.views.IAppViewInfo;
import com.hp.ifc.sys.AppSystem;
import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppLog;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.AppWorkflowManager;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * An external program to archive workflow entities into xml-text.
 */
 
public class ITSMArchive
{
	/**
	 * Workflow session used for every lookup, find and delete; opened by getSession(args) when the
	 * command-line constructor is used.
	 */
	private AppSession session;

	/**
	 * Created only in startArchiving; parseArguments, getViewInfos, archiveView and
	 * reportCopyProgress all write to it, so they must run after that point.
	 */
	private ITSMArchiveLog log;
	/**
	 * Set by the loc option in getSession; otherwise filled lazily with the default folder by
	 * getArchiveDir.
	 */
	private String sArchiveDir;
	/**
	 * Loaded from general settings, advanced once per run by updateArchiveVersion, and written
	 * into file names as three digits.
	 */
	private int iArchiveNumber = 0;
	private String sFilePrefix = "Archive";

	private ITSMArchiveProgressMonitor mon;
	private boolean startedFromConsole = false;

	/**
	 * Defaults are overwritten by getGeneralSettings and then by command-line options; delete is
	 * never read from settings, so it stays true unless a del option says otherwise.
	 */
	private boolean abstractFormat   = false;
	private boolean generateDTD      = false;
	private boolean addRelations     = false;
	private boolean addHistoryLines  = false;
	private boolean addAttachments   = false;
	private boolean delete           = true;

	/**
	 * File-name switches, read only from general settings, that decide which parts
	 * buildArchiveName joins.
	 */
	private boolean useSubFolder     = false;
	private boolean usePrefix        = false;
	private boolean useItemName      = true;
	private boolean useVersionNo     = false;
	private boolean useDate          = true;
	private boolean useTime          = true;

	/**
	 * Reassigned at the start of each archiveView call and read during that view by
	 * deleteEntitySet and removeSuccessorRelations; relAttrID 0 means the entity has no relations
	 * attribute.
	 */
	private AppOID sortAttrID;
	private AppOID logAttrID;
	private AppOID succAttrID;
	private AppOID attAttrID;
	private AppOID histAttrID;
	private long relAttrID;


	public static final String REVISION = "$Revision: $";

	/**
	 * Uses an existing session without parsing arguments, so no loc option applies and
	 * getArchiveDir falls back to its default folder.
	 */
	public ITSMArchive (AppSession session)
	{
		this.session = session;
		startedFromConsole = true;
		mon = new ITSMArchiveProgressMonitor();
	}

	/**
	 * Opens the session from the arguments; getSession also records a loc option into sArchiveDir.
	 */
	public ITSMArchive (String[] args)
	{
		session = getSession(args);
		startedFromConsole = false;
		mon = new ITSMArchiveProgressMonitor();
	}


	protected AppSession getSession()
	{
		return session;
	}


	public ITSMArchiveProgressMonitor getProgressMonitor()
	{
		return mon;
	}


	protected ITSMArchiveLog getArchiveLog()
	{
		return log;
	}

	protected String getArchiveDir()
	{
		// Computed once, and the folder is created if it does not exist. No separator is inserted
		// between the user folder and "Archive".
		if (sArchiveDir == null)
		{
			sArchiveDir = AppSystem.getUserFolder() + "Archive";
			File file = new File(sArchiveDir);
			if (!file.exists())
			{
				file.mkdirs();
			}
		}
		return sArchiveDir;
	}


	/**
	 * Returns the archive path for one item without extension. Each enabled part is added with a
	 * leading underscore, which is stripped at the end. For example, with prefix "Archive", item
	 * "Change", version 7 and date and time all on, the result is
	 * <dir>/Archive_Change_007_yyyyMMdd_HHmmss.
	 */
	private String buildArchiveName (String itemName)
	{
		String fileName = getArchiveDir();
		if (useSubFolder)
		{
			// With subfolders on, each item name gets its own directory, which is created below if
			// missing.
			fileName = fileName + File.separator + itemName;
		}		

		File file = new File(fileName);
		if (!file.exists())
		{
			file.mkdirs();
		}

		String path = fileName + File.separator;
		StringBuffer sb = new StringBuffer();
		if (usePrefix)
		{
			sb.append("_").append(sFilePrefix);
		}
		if (useItemName)
		{
			sb.append("_").append(itemName);
		}
		if (useVersionNo)
		{
			String sNumber = Integer.toString(iArchiveNumber);
			// Pads to three digits, so 7 becomes "007"; updateArchiveVersion keeps the number
			// within 1 to 999.
			while (sNumber.length()<3)
			{
				sNumber = "0" + sNumber;
			}
			sb.append("_").append(sNumber);
		}
		if (useDate)
		{
			String format = "_yyyyMMdd";
			// Time is appended only together with the date; useTime alone adds nothing.
			if (useTime)
			{
				format = format + "_HHmmss";
			}
			sb.append(getDateTime(format));
		}

		fileName = sb.toString();
		// When every part is switched off, prefix, item name and timestamp are used anyway, so the
		// name is never empty and substring(1) has a character to remove.
		if (fileName.length()==0)
		{
			fileName = fileName + "_" + sFilePrefix + "_" + itemName + getDateTime("_yyyyMMdd_HHmmss");
		}
		// strip the leading separator of the name parts
		return path + fileName.substring(1);
	}


	/**
	 * A null format would use the default pattern of SimpleDateFormat; every caller here passes a
	 * pattern.
	 */
	private String getDateTime (String format)
	{
		SimpleDateFormat simpleDateFormat = (format == null) ? new SimpleDateFormat() : new SimpleDateFormat(format);
		return simpleDateFormat.format(new Date());
	}


	/**
	 * Wraps 999 to 1 rather than 1000, so the three-digit padding holds. The value is saved under
	 * the same setting getGeneralSettings reads, so the next run continues from it.
	 */
	private void updateArchiveVersion()
	{
		if (useVersionNo)
		{
			iArchiveNumber++;
			if (iArchiveNumber > 999)
			{
				iArchiveNumber = 1;
			}
			AppGeneralSettings.saveIntSetting(session, 281479240090084L, iArchiveNumber);
		}
	}


	/**
	 * Copies a selection, replacing attributes that point to code entities with those codes'
	 * default show attribute. Nested selections are handled recursively, using the entity that
	 * their parent attribute points to.
	 */
	private AppAttributeSelection handleCodes (AppEntityInfo entityInfo, AppAttributeSelection oldSel)
	{
		AppAttributeSelection newSel = new AppAttributeSelection();
		AppAttributeInfo info;
		for (int i=0; i<oldSel.getSize(); i++)
		{
			Object obj = oldSel.getValue(i);
			if (obj instanceof AppAttributeSelection)
			{
				AppAttributeSelection pSel = (AppAttributeSelection)obj;
				AppOID pID = pSel.getParentId();
				AppAttributeInfo attrInfo = AppObjectModel.getAttributeInfo(pID);
				AppEntityInfo subInfo = attrInfo.getEntityToInfo();
				pSel = handleCodes(subInfo, pSel);
				newSel.putValue(pID, pSel);
			}
			else if (obj instanceof AppOID)
			{
				AppOID id = (AppOID)obj;
				// When the current entity is itself a code and this is its ordering attribute, its
				// default show attribute is selected in its place.
				if (entityInfo != null &&
					entityInfo.isCode() &&
					entityInfo.getOrderingAttributeID() != null &&
					entityInfo.getDefaultShowAttributeID() != null &&
					entityInfo.getOrderingAttributeID().equals(id))
				{
					newSel.putValue(entityInfo.getDefaultShowAttributeID());
				}
				else
				{
					info = AppObjectModel.getAttributeInfo(id);
					// A reference of that system type to a code entity stays selected, but with a
					// nested selection of the code's default show attribute.
					if (info != null &&
						info.getSystemType() == 372965377L &&
						info.getEntityToInfo() != null &&
						info.getEntityToInfo().isCode() &&
						info.getEntityToInfo().getDefaultShowAttributeID() != null)
					{
						newSel.putValue(id, new AppAttributeSelection(info.getEntityToInfo().getDefaultShowAttributeID()));
					}
					else
					{
						// Every other attribute is copied as it is.
						newSel.putValue(id);
					}
				}
			}
		}
		return newSel;
	}


	private AppOID getSuccessorAttribute (AppEntityInfo info)
	{
		// only two entity types have a successor attribute
		long entityID = info.getID().longValue();
		// Only these two entity IDs have a successor attribute; any other type yields -1 and so
		// null.
		long attrID   = (entityID == 556859410L)   ? 281481641198111L :
						(entityID == 724041768L)  ? 281481641198109L : -1L;
		return  ((attrID != -1L) ? new AppOID(attrID) : null);
	}


	/**
	 * Counts one copied item in the log and advances the monitor. Together with the one step per
	 * entity in deleteEntitySet, this fills the 2*count range set in archiveView.
	 */
	public void reportCopyProgress()
	{
		log.incrCopiedItems();
		mon.progress();
	}


	/**
	 * Deletes every entity in the set, reopening each one with the small selection built in
	 * archiveView. A failing destroy is logged for that entity and the loop goes on. A failure in
	 * getIdList or open ends the loop with a single error line.
	 */
	private void deleteEntitySet (IAppEntitySet set, AppAttributeSelection concSel)
	{
		try
		{
			AppOID[] ids = set.getIdList();
			// Walks the IDs from last to first.
			for (int i=ids.length; --i>=0;)
			{
				IAppEntity e = set.open(ids[i], concSel, false);
				// Reads the log label before destroying; logAttrID is part of the deleteSelection
				// passed in as concSel.
				String sInfo = e.getValueAsString(logAttrID);
				try
				{
					removeSuccessorRelations(e);
					e.destroy(false);
					log.success(sInfo);
				}
				catch (Exception exc2)
				{
					log.error(sInfo, e, exc2);
				}
				mon.progress();
			}
		}
		catch (Exception exc)
		{
			log.error(exc.getMessage());
		}
	}


	/**
	 * Unlinks every entry of the entity's successor set without deleting the successors; returns
	 * at once when the entity type has no successor attribute.
	 */
	private void removeSuccessorRelations (IAppEntity e)
	{
		// remove successors
		if (succAttrID == null)
		{
			return;
		}
		IAppEntitySet set = e.getValueAsSet(succAttrID.longValue());
		if (set != null)
		{
			AppOID[] ids = set.getIdList();
			for (int i=0; i<ids.length; i++)
			{
				set.delete(ids[i], false);
			}
		}
	}


	private void archiveView (IAppViewInfo viewInfo)
	{
		// Archives one view: output file, log and monitor setup, selections, a sorted find,
		// optional DTD, XML, then optional delete.
		AppEntityInfo entityInfo = viewInfo.getEntityInfo();
		String entityName = entityInfo.getName();
		String fileName = buildArchiveName(entityName);
		log.fileName(viewInfo, fileName);

		mon.init(entityInfo.getText());
		log.viewStart(viewInfo);

		AppEntityHome home = session.getEntityHome(entityInfo.getID());
		// A view without a filter passes a null where to find.
		AppWhere where = (viewInfo.getFilterInfo() != null) ? viewInfo.getFilterInfo().getWhere(session) : null;
		// selViw is the view's columns after code handling. selArc is a clone extended with
		// attachment, history and relation subselections, so the DTD and the view selection stay
		// unaffected by those additions.
		AppAttributeSelection selViw = handleCodes(entityInfo, viewInfo.toAttributeSelection()).condense();
		AppAttributeSelection selArc = (AppAttributeSelection)selViw.clone();

		AppOID displayID = entityInfo.getFunctionalIDAttributeID();
		AppOID sStringID = entityInfo.getDefaultShowAttributeID();
		AppOID primKeyID = entityInfo.getPrimaryKeyID();
		// Sorting uses the functional ID when the entity has one, else the primary key. Log labels
		// prefer the functional ID, then the default show attribute, then the primary key.
		sortAttrID = (displayID != null) ? displayID : primKeyID;
		logAttrID = (displayID != null) ? displayID : (sStringID != null) ? sStringID : primKeyID;
		succAttrID = getSuccessorAttribute(entityInfo);
		attAttrID = entityInfo.getAttachmentAttributeID();
		histAttrID = entityInfo.getHistoryLineAttributeID();
		relAttrID = home.getServiceEventRelationsAttribute();

		// only add attachments when the entity has an attachment attribute
		boolean addAttachments = (this.addAttachments && (attAttrID != null));
		if (addAttachments)
		{
			selArc.putValueIfNotExists(attAttrID, new AppAttributeSelection());
		}

		boolean addHistoryLines = (this.addHistoryLines && (histAttrID != null));
		if (addHistoryLines)
		{
			selArc.putValueIfNotExists(histAttrID, new AppAttributeSelection());
		}

		boolean addRelations = (this.addRelations && (relAttrID != 0L));
		if (addRelations)
		{
			selArc.putValueIfNotExists(relAttrID, new AppAttributeSelection());
		}

		AppAttributeSelection sortSel = new AppAttributeSelection(sortAttrID);
		// The set is found with only the sort attribute selected and is then sorted on it.
		IAppEntitySet set = home.find(sortSel, where, false, false);
		set.setSort(sortSel.indexOf(sortAttrID));

		// The delete selection holds the sort attribute, the successor set when one exists, and
		// the log attribute that deleteEntitySet reads.
		AppAttributeSelection deleteSelection = new AppAttributeSelection(sortAttrID);
		if (succAttrID != null)
		{
			deleteSelection.putValueIfNotExists(succAttrID, new AppAttributeSelection());
		}
		deleteSelection.putValueIfNotExists(logAttrID);

		try
		{
			int iCount = set.getEntityCount();

			// Two monitor steps per entity: one while copying and one while deleting.
			mon.init(2*iCount);
			log.init(iCount);

			if (generateDTD)
			{
				// A DTD failure is only logged; the XML is still written.
				try
				{
					ITSMArchiveDTDGenerator dtdGenerator = new ITSMArchiveDTDGenerator(fileName, abstractFormat, addRelations, addHistoryLines, addAttachments);
					dtdGenerator.buildDocumentTypeDefinition(set, selViw);
				}
				catch (Exception dtdExc)
				{
					log.error("Can not build DTD: " + dtdExc.getMessage());
				}
			}

			log.log("[" + entityName + " archive result]");

			ITSMArchiveXMLGenerator xmlGenerator = new ITSMArchiveXMLGenerator(fileName, abstractFormat, addRelations, addHistoryLines, addAttachments, this);
			String sAppTime = AppTimeZone.getCurrentTime(session);
			xmlGenerator.archiveMainEntitySetToXML(set, selViw, selArc, sAppTime);

			// Deleting runs only after XML generation returned normally; an exception there jumps
			// to the catch and skips the delete.
			if (delete)
			{
				deleteEntitySet(set, deleteSelection);
			}
		}
		catch (Exception exc)
		{
			log.error(exc.getMessage());
		}
		// Reached even after an error, so every view start in the log and monitor is closed.
		log.viewEnd(viewInfo);
		mon.end();
	}


	/**
	 * Matches names against each view's toString. A name found twice, or not at all, logs an error
	 * and empties the whole result, so no view is archived.
	 */
	private IAppViewInfo[] getViewInfos (String[] viewInfoNames)
	{
		IAppViewInfo[] viewInfos = new IAppViewInfo[viewInfoNames.length];
		IAppViewInfo[] allInfos = AppViews.getViews();
		boolean error = false;

		for (int i=0; !error && i<viewInfoNames.length; i++)
		{
			for (int j=0; !error && j<allInfos.length; j++)
			{
				if (allInfos[j] != null && allInfos[j].toString().equals(viewInfoNames[i]))
				{
					if (viewInfos[i] == null)
					{
						viewInfos[i] = allInfos[j];
					}
					else
					{
						log.error("Found view " + viewInfoNames[i] + " more than once.");
						error = true;
					}
				}
			}

			if (!error && viewInfos[i] == null)
			{
				log.error("View " + viewInfoNames[i] + " not found.");
				error = true;
			}
		}

		if (error)
		{
			viewInfos = new IAppViewInfo[0];
		}
		return viewInfos;
	}


	/**
	 * Loads all option flags and the file-name settings, then builds the default view list. System
	 * administrators get each enabled business view that has a configured view ID. Auditors get
	 * the audit view. A caller with both roles gets both.
	 */
	private IAppViewInfo[] getGeneralSettings()
	{
		abstractFormat  = AppGeneralSettings.getValueAsBoolean(281479227769418L);
		generateDTD     = AppGeneralSettings.getValueAsBoolean(281479227769414L);
		addRelations    = AppGeneralSettings.getValueAsBoolean(281479583498752L);
		addHistoryLines = AppGeneralSettings.getValueAsBoolean(281479583498748L);
		addAttachments  = AppGeneralSettings.getValueAsBoolean(281479227769422L);
		useSubFolder    = AppGeneralSettings.getValueAsBoolean(281479227769386L);
		usePrefix       = AppGeneralSettings.getValueAsBoolean(281479227769390L);
		useItemName     = AppGeneralSettings.getValueAsBoolean(281479227769398L);
		useVersionNo    = AppGeneralSettings.getValueAsBoolean(281479227769402L);
		useDate         = AppGeneralSettings.getValueAsBoolean(281479227769406L);
		useTime         = AppGeneralSettings.getValueAsBoolean(281479227769410L);
		sFilePrefix     = AppGeneralSettings.getValueAsString (281479227769394L);
		iArchiveNumber  = AppGeneralSettings.getValueAsInt    (281479240090084L);

		Vector viewVector = new Vector();
		if (session.getRoleInfo().isSystemAdministrator())
		{
			boolean archiveWorkorders   = AppGeneralSettings.getValueAsBoolean(281479227769333L);
			boolean archiveChanges      = AppGeneralSettings.getValueAsBoolean(281479227769337L);
			boolean archiveProjects     = AppGeneralSettings.getValueAsBoolean(281479227769342L);
			boolean archiveProblems     = AppGeneralSettings.getValueAsBoolean(281479227769346L);
			boolean archiveServicecalls = AppGeneralSettings.getValueAsBoolean(281479227769350L);
			boolean archiveIncidents    = AppGeneralSettings.getValueAsBoolean(281479227769354L);
			AppOID  workorderView       = AppGeneralSettings.getValueAsOID    (281479227769358L);
			AppOID  changeView          = AppGeneralSettings.getValueAsOID    (281479227769362L);
			AppOID  projectView         = AppGeneralSettings.getValueAsOID    (281479227769366L);
			AppOID  problemView         = AppGeneralSettings.getValueAsOID    (281479227769370L);
			AppOID  servicecallView     = AppGeneralSettings.getValueAsOID    (281479227769374L);
			AppOID  incidentView        = AppGeneralSettings.getValueAsOID    (281479227769378L);

			if (archiveWorkorders && workorderView != null)
			{
				viewVector.addElement(AppViews.getView(workorderView));
			}
			if (archiveChanges && changeView != null)
			{
				viewVector.addElement(AppViews.getView(changeView));
			}
			if (archiveProjects && projectView != null)
			{
				viewVector.addElement(AppViews.getView(projectView));
			}
			if (archiveProblems && problemView != null)
			{
				viewVector.addElement(AppViews.getView(problemView));
			}
			if (archiveServicecalls && servicecallView != null)
			{
				viewVector.addElement(AppViews.getView(servicecallView));
			}
			if (archiveIncidents && incidentView != null)
			{
				viewVector.addElement(AppViews.getView(incidentView));
			}
		}
		if (session.getRoleInfo().isAuditor())
		{
			boolean archiveAudit = AppGeneralSettings.getValueAsBoolean(633318770672107L);
			AppOID  auditView    = AppGeneralSettings.getValueAsOID    (633318770672112L);

			if (archiveAudit && auditView != null)
			{
				viewVector.addElement(AppViews.getView(auditView));
			}
		}
		IAppViewInfo[] viewInfos = new IAppViewInfo[viewVector.size()];
		viewVector.copyInto(viewInfos);
		return viewInfos;
	}


	private IAppViewInfo[] parseArguments (String[] args)
	{
		// Settings come first, so any option given below overrides them.
		IAppViewInfo[] viewInfos = getGeneralSettings();
		if (args != null)
		{
			String argument;
			boolean bOption, bWithValue;
			Vector viewVector = new Vector();

			for (int i=0; i<args.length; i++)
			{
				argument = args[i];
				// An option is at least two characters long and starts with "/" or "-".
				bOption = (argument.length() > 1);
				bOption = bOption && (argument.startsWith("/") || argument.startsWith("-"));
				if (bOption)
				{
					bWithValue = (args.length > i+1);
					String key = argument.substring(1).toLowerCase();
					String value;
					// "-abs=yes" has length 8, so the value is substring(5), "yes". A bare "-abs"
					// of length 4 consumes the next argument as its value, and a bare option at
					// the end gets "".
					if (argument.length() > 4)
					{
						value = argument.substring(5);
					}
					else if (bWithValue)
					{
						value = args[++i];
					}
					else
					{
						value = "";
					}

					String shortValue = value;
					boolean bValid = (shortValue.length() > 0);
					// Only a value whose first character is y or Y turns an option on; anything
					// else, including "", turns it off.
					boolean bOptionValue = bValid ? shortValue.substring(0,1).equalsIgnoreCase("y") : false;

					if (key.startsWith("abs"))
					{
						abstractFormat = bOptionValue;
					}
					else if (key.startsWith("dtd"))
					{
						generateDTD = bOptionValue;
					}
					else if (key.startsWith("rel"))
					{
						addRelations = bOptionValue;
					}
					else if (key.startsWith("his"))
					{
						addHistoryLines = bOptionValue;
					}
					else if (key.startsWith("att"))
					{
						addAttachments = bOptionValue;
					}
					else if (key.startsWith("del"))
					{
						delete = bOptionValue;
					}
					else if (!(key.startsWith("usr") ||
							   key.startsWith("pwd") ||
							   key.startsWith("srv") ||
							   key.startsWith("loc")))
					{
						throw new AppException("Invalid argument: " + argument);
					}
				}
				else
				{
					// Every non-option argument is taken as a view name.
					viewVector.addElement(args[i]);
				}
			}
			// Named views replace the settings-based list completely, rather than being added to
			// it.
			if (viewVector.size() > 0)
			{
				String[] viewInfoNames = new String[viewVector.size()];
				viewVector.copyInto(viewInfoNames);
				viewInfos = getViewInfos(viewInfoNames);
			}
		}
		if (viewInfos.length < 1)
		{
			log.log("No archive view selected.");
		}
		return viewInfos;
	}


	/**
	 * Uses the same option syntax as parseArguments. With none of usr, pwd or srv given it uses
	 * the default account; otherwise it builds an account, leaving any missing value null. loc is
	 * stored as the archive folder. The account's time zone, when set, becomes the active time
	 * zone.
	 */
	public  AppSession getSession (String[] args)
	{
		String sUsr = null, sPwd = null, sSrv = null;
		String key, value;
		boolean bOption, bWithValue;

		for (int i=0; i<args.length; i++)
		{
			value = args[i];
			bOption = (value.length() > 1);
			bOption = bOption && (value.startsWith("/") || value.startsWith("-"));
			if (bOption)
			{
				bWithValue = (args.length > i+1);
				key = value.substring(1).toLowerCase();

				if (value.length() > 4)
				{
					value = value.substring(5);
				}
				else if (bWithValue)
				{
					value = args[++i];
				}
				else
				{
					value = "";
				}

				if (key.startsWith("usr"))
				{
					sUsr = value;
				}
				else if (key.startsWith("pwd"))
				{
					sPwd = value;
				}
				else if (key.startsWith("srv"))
				{
					sSrv = value;
				}
				else if (key.startsWith("loc"))
				{
					sArchiveDir = value;
				}
			}
		}

		AppApplAccount appl;
		if (sUsr == null && sPwd == null && sSrv == null)
		{
			appl = AppApplAccount.getDefaultApplAccount();
		}
		else
		{
			appl = new AppApplAccount();
			appl.setApplAccountName(sUsr);
			appl.setApplPassword(sPwd);
			appl.setApplServer(sSrv);
		}

		// Without an account no session can begin, so the message created from that ID is thrown.
		if (appl == null)
		{
			throw AppMsg.create(281480153006100L);
		}

		session = AppWorkflowManager.begin(true, appl, -1);
		AppOID oid = appl.getTimeZone();
		if (oid != null)
		{
			AppTimeZoneInfo info = AppTimeZoneInfo.getTimeZoneInfo(oid);
			AppTimeZone.setTimeZone(info);
		}
		return session;
	}


	public void startArchiving (String[] args) throws IOException
	{
		// The log file is named by the start timestamp in the archive folder.
		String archiveLogFile = getArchiveDir() + File.separator + getDateTime("yyyyMMdd_HHmmss");
		log = new ITSMArchiveLog(session, archiveLogFile);
		AppRoleInfo roleInfo = session.getRoleInfo();
		// Only system administrators or auditors archive; anyone else gets only an error line in
		// the log.
		if (roleInfo.isSystemAdministrator() || roleInfo.isAuditor())
		{
			IAppViewInfo[] viewInfos = parseArguments(args);
			// The version is bumped once per run, before any view, so all files of one run share
			// the same number; a run without views leaves it unchanged.
			if (viewInfos.length > 0)
			{
				updateArchiveVersion();
			}

			for (int i=0; i<viewInfos.length; i++)
			{
				archiveView(viewInfos[i]);
			}
		}
		else
		{
			log.error("Only system administrators or auditors are allowed to archive items.");
		}
		log.end();
	}

/*--------------------------------------------------------------*
 * MAIN
 *--------------------------------------------------------------*/

	public static void main (String[] args)
	{
		// Prints usage and exits when the first argument asks for help.
		if (args != null && args.length > 0 &&
			(args[0].equals("/?") ||
			 args[0].equalsIgnoreCase("/help") ||
			 args[0].equals("-?") ||
			 args[0].equalsIgnoreCase("-help")))
		{
			StringBuffer sb = new StringBuffer();
			sb.append("Usage: sd_archive [view*] [option*]\n\n");
			sb.append("View:\n");
			sb.append("   view             an unique view name\n");
			sb.append("Option:             an option starts with - or /\n");
			sb.append("   usr=<username>   user name\n");
			sb.append("   pwd=<password>   password\n");
			sb.append("   srv=<server>     server[:port]\n");
			sb.append("   loc=<location>   archive location\n");
			sb.append("   abs=<yes|no>     use abstract xml format\n");
			sb.append("   dtd=<yes|no>     add document type definition\n");
			sb.append("   rel=<yes|no>     add service event relations\n");
			sb.append("   his=<yes|no>     add history lines\n");
			sb.append("   att=<yes|no>     add attachments\n");
			sb.append("\nThese arguments overrule the general settings\n");
			System.out.println(sb.toString());
			System.exit(0);
		}

		AppSession session = null;
		// Called before the constructor, which opens the session.
		AppSystem.runAsClient();
		try
		{
			ITSMArchive app = new ITSMArchive(args);
			session = app.getSession();
			app.startArchiving(args);
		}
		catch (Exception exc)
		{
			AppLog.log(exc);
		}
		if (session != null)
		{
			session.disconnect();
		}
		AppSystem.shutdown();
		System.exit(0);
	}
}
