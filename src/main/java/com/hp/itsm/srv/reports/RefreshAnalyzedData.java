/*
 * Command-line tool that refreshes reporting data, either for every item or, by default, only for
 * items inserted or changed since the last batch run. It first scans the arguments for help and
 * "/allitems" flags, then starts the client system and a workflow under the default application
 * account. Next it reads the last batch time from general settings and passes it, or null, to the
 * reporting manager obtained through the ORB. Every path that reaches the finally block flushes
 * the log and ends the process with status 0 on success or 1 on failure.
 */
package com.hp.itsm.srv.reports;

import com.hp.ifc.rep.AppApplAccount;
import com.hp.ifc.rep.AppGeneralSettings;
import com.hp.ifc.sys.AppORB;
import com.hp.ifc.sys.AppSystem;
import com.hp.ifc.types.AppCalendar;
import com.hp.ifc.ui.AppAwtMessageBox;
import com.hp.ifc.util.AppLog;
import com.hp.ifc.wf.AppWorkflowManager;
import com.hp.itsm.srv.reports.ps.IReportingManager;

/**
 *
 *
 * This class is a tool to refresh all reporting data in ITSM.
 * Normal only items which are new/modified from last batch calculation are updated.
 * To recalculate all items use parameter "/allItems"
 *
 * Use "/?" or "/help" for help.
 *
 *
 * Parameters:
 *   "/allItems"  if this tool should calculate all items not only inserted/changed items.
 *
 */
public class RefreshAnalyzedData {

// CVS data:
public static final String REVISION = "$Revision: 2 $";

    public static void main(String[] args) 
    {
        // Starts as failure so that any exception before the refresh completes yields exit code 1;
        // it becomes 0 only after calculateReports returns.
        int exitStatus = 1;
        try
        {
         
            boolean fAllItems = false;

            for (int n=0; n < args.length; n++) 
            {
                // Lowercasing lets "/allItems", "/ALLITEMS" and "/help" match the lowercase
                // literals below.
                String arg = args[n].toLowerCase();
                if (arg.equals("-h") || arg.equals("-help") || arg.equals("--help") || arg.equals("/h") || arg.equals("/help") || arg.equals("/?")) {
                    String help;
                    help  = new String();
                    help += "Usage: RefreshAnalyzedData [options]\n\n";
                    help += "  Refresh all items which are modified/inserted after last batch\n\n";
                    help += "Options:\n";
                    help += "   /help       displays this help information\n";
                    help += "   /allitems   refresh all items (not only inserted/changed items)\n";
                    AppAwtMessageBox.show(3, help);
                    // System.exit halts the JVM here, so the finally block never runs and the log
                    // is not flushed for the help path.
                    System.exit(0);
                }

                // A prefix match, so "-allitems" and also a longer argument such as "/allitemsx"
                // switch on the full refresh.
                if (arg.startsWith("/allitems") || arg.startsWith("-allitems")) {
                    fAllItems = true;
                }
                
            }
            

            // The client starts only after parsing, so help can be shown without connecting; the
            // full argument array, flags included, is passed on.
            AppSystem.runAsClient(args);

            AppWorkflowManager.begin(true, AppApplAccount.getDefaultApplAccount(), 0);

            AppLog.log("System", "Start refresh Analyzed data");

            Double dblTime = null;
            if(fAllItems==false) {
                // time of the last batch calculation
                double d = AppGeneralSettings.getValueAsDouble(281483292377090L);
                // A zero or negative setting means no earlier batch time exists, so dblTime stays
                // null and every item is refreshed.
                dblTime = (d>0.0) ? new Double(d) : null;
            }
            if (dblTime!=null) {
                AppCalendar cal = new AppCalendar(dblTime.doubleValue());
                AppLog.log("System", "Refresh all items inserted/modified after: " + cal.toString());
            }
            else {
                AppLog.log("System", "Refresh all items");
            }

            IReportingManager manager = (IReportingManager) AppORB.proxyOf(IReportingManager.class);
            // Null asks the server to refresh every item; a non-null time limits the refresh to
            // items changed after it.
            manager.calculateReports( dblTime );


            AppLog.log("System", "Refresh Done");
            System.out.println("Refresh Done");
            exitStatus = 0;
        }
        catch (Throwable t)
        {
            System.out.println("Error when calculate analyzed data, see logfile");
            AppLog.log("Error when calculate analyzed data", t);
        }
        finally {
            // Runs after success or any Throwable, so both outcomes flush the log, wait briefly
            // and exit with the status set above.
            AppLog.flush();
            // give log thread some time to finish
            try {
                Thread.sleep(100);
            }
            catch (Exception e) {
            }
            System.exit(exitStatus);
        }
    }
}
