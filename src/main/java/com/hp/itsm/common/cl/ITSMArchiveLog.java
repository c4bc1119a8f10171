package com.hp.itsm.common.cl;

import com.hp.ifc.rep.AppException;
import com.hp.ifc.rep.views.AppConditionInfo;
import com.hp.ifc.rep.views.IAppViewInfo;
import com.hp.ifc.sys.AppTimeZone;
import com.hp.ifc.wf.AppAudit;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Log file for the ITSMArchive console process.
 * 
 * This file will be utilized to monitor the ITSMArchive output.
 *  
 */
public class ITSMArchiveLog {
  /** Individual new line string */
  private String newLine;

  /** Session */
  private AppSession session;
  /** Log file writer */
  private PrintWriter logFile;

  /** Total number of items (in current view) */
  private int totalItems = 0;

  /** Number of items copied */
  private int copiedItems = 0;
    
  /** Number of items deleted (copied and removed) */
  private int deletedItems = 0;

  /** Number of errors encountered */
  private int errorCount = 0;


  /** RCS revision */
  public static final String REVISION = "$Revision: $";


  /**
   * Constructor.
   * Creates an ITSMArchiveLog instance.
   *
   * @param session session object
   * @param logName name of the log file
   * @exception  IOException  
   *             Could not create log file
   */
  public ITSMArchiveLog(AppSession session, String logName)
    throws IOException
  {
    FileOutputStream os = null;

    // Create log file in the current working directory
    File f = getFile(logName + ".log");
    // getFile refuses an existing file, so each run needs a log name that is not in use yet.
    os = new FileOutputStream(f);
    // Auto-flush is on, and log() also flushes after every entry. The log stays current even if
    // the process stops part way.
    logFile = new PrintWriter(os, true);
    this.session = session;

    // newLine has to be set before start(), because start() writes through log().
    setNewLine();         // get line separator for later use

    start();
  }

  /**
   * Begin logging.
   * Log the archive start date and time.
   */
  protected void start()
  {
    // Log start date/timestamp
    log("[Archive]");
    log("Start time = " + AppTimeZone.getCurrentTime(session));
  }

  /**
   * Ends logging.
   * Log the archive end date and time.
   */
  protected void end()
  {
    log("[End]");
    log("End time = " + AppTimeZone.getCurrentTime(session));
    
    if (logFile != null) {
      logFile.close();
    }
  }


  /**
   * Write file name.
   *
   * @param viewInfo view information
   * @param fileName archive file name (incl. complete path)
   */
  protected void fileName(IAppViewInfo viewInfo, String fileName)
  {
    String entityName = viewInfo.getEntityInfo().getName();

    log("[" + entityName + " archive file]");
    log(fileName);
  }

  /**
   * View start
   *
   * @param viewInfo view information
   */
  protected void viewStart(IAppViewInfo viewInfo)
  {
    // A view without a filter logs only the section header and no conditions.
    AppConditionInfo[] conditionInfo = viewInfo.getFilterInfo() != null ?
      viewInfo.getFilterInfo().getConditionInfo() : new AppConditionInfo[0];
    String entityName = viewInfo.getEntityInfo().getName();

    log("[" + entityName + " archive filter settings]");
    for (int i = 0; i < conditionInfo.length; i++) {
      log(conditionInfo[i].toString());
    }

    // The where clause is logged only when the filter, its compound condition and a non-empty
    // where clause all exist.
    if (viewInfo.getFilterInfo() != null && 
        viewInfo.getFilterInfo().getConditionCompound() != null &&
        viewInfo.getFilterInfo().getConditionCompound().
          getWhere(viewInfo.getEntityInfo(), session) != null &&
        !viewInfo.getFilterInfo().getConditionCompound().
          getWhere(viewInfo.getEntityInfo(), session).isEmpty()) {
      log(viewInfo.getFilterInfo().getConditionCompound().
        getWhere(viewInfo.getEntityInfo(), session).toString());
    }
    // The counters are reset for each view. totalItems stays 0 until init is called with the size
    // of the view.
    init(0);
  }

  /**
   * View end.
   * Logs the item counters and, for one particular entity,
   * adds an audit log entry.
   *
   * @param viewInfo view information
   */
  protected void viewEnd(IAppViewInfo viewInfo)
  {
    String entityName = viewInfo.getEntityInfo().getName();

    log("[" + entityName + " archive count]");
    log("Items in view: " + totalItems);
    log("Copied items:  " + copiedItems);
    log("Deleted items: " + deletedItems);
    log("Errors:        " + errorCount);

    // log the action to AppAudit
    if (viewInfo.getEntityInfo().getID().
      equals(633318734364993L))
    {
      // Only this one entity gets an audit entry. The entry reports totalItems as exported items,
      // not copiedItems.
      AppAudit.audit(session, AppAudit.EMPTYID, AppAudit.EMPTYID, 
        633318752190539L,
        "Exported items: " + totalItems + ", " +
        "Deleted items: " + deletedItems + ", " +
        "Errors: " + errorCount + ".");
    }
  }

  /**
   * Successful archive of single item.
   *
   * @param itemInfo item information (id and other details)
   */
  protected void success(String itemInfo)
  {
    log(itemInfo + " = Copied successfully. Removed successfully.");
    // A success is counted as a deletion. Copies are counted separately through incrCopiedItems.
    deletedItems++;
  }

  /**
   * Archive error of single item.
   * In case of dependency errors, the offending items (=dependencies)
   * will be logged too.
   *
   * @param itemInfo item information (id and other details)
   * @param entity the entity that caused the error
   * @param e return exception code
   */
  protected void error(String itemInfo, IAppEntity entity, Exception e)
  {
    // This overload is meant for items that were copied but could not be removed. The message says
    // so whatever the exception was.
    String errorMsg = itemInfo + " = Copied successfully. Removal failed.";

    errorMsg = errorMsg + newLine + "ERROR: " + e.getMessage();

    // In case of a dependency error, the offending items will be logged too
    if ((e instanceof AppException) &&
      ((AppException)e).getId() == 14L)
    {
      // The dependency text is appended directly after the error message, with no separator added.
      IAppEntitySet dependencies = entity.getDependencies();
      if (dependencies != null) {
        errorMsg = errorMsg + convertNewLines(dependencies.toString());
      }
    }

    errorCount++;

    log(errorMsg);
  }

  /**
   * General error.
   *
   * @param errorMessage error message
   */
  protected void error(String errorMessage)
  {
    log("ERROR: " + errorMessage);
    errorCount++;
  }

  /**
   * Internal write. Writes an entry into the log file and flushes it.
   *
   * @param s text to write to log file
   */
  protected void log(String s)
  {
    if (logFile != null) {
      logFile.write(s + newLine);
      logFile.flush();
    }
  }

  /**
   * Reset the item counters for a new view.
   * 
   * @param itemCount number of items in view
   */
  protected void init(int itemCount)
  {
    totalItems = itemCount;
    copiedItems = 0;
    deletedItems = 0;
    errorCount = 0;
  }

  /**
   * Item was successfully copied.
   */
  protected void incrCopiedItems()
  {
    copiedItems++;
  }


  //-- private methods --------------------------------------------------------

  /**
   * Set new line (depending on operating system)
   */
  private void setNewLine()
  {
    newLine = System.getProperty("line.separator");
  }

  /**
   * Replace carriage returns by spaces unless the line separator is "\r\n"
   */
  private String convertNewLines(String s)
  {
    // For example, "a\r\nb" becomes "a \nb" when the separator is "\n". Line feeds are always
    // kept.
    if (!newLine.equals("\r\n")) {
      s = s.replace('\r', ' ');
    }
    return s;
  }

  //---------------------------------------------------------------------------

  /**
   * Generic file creation mechanism.
   * If the file already exists, an IOException is thrown.
   *
   * @param filename name of the file to be used
   * @exception IOException  File already exists
   * @return  File.
   */
  public static File getFile(String filename)
    throws IOException
  {
    // Relative names resolve against the working directory. Both the log and the DTD generator
    // create their files this way.
    File f = new File(filename);
    if (f.exists()) {
      // avoid file overwriting
      throw new IOException("File already exists: " + filename);
    }
    return f;
  }
}
