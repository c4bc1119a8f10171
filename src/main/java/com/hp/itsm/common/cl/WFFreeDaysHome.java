package com.hp.itsm.common.cl;

import com.hp.idk.rep.EntityHome;
import com.hp.ifc.types.AppCalendar;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.AppCompilerDirectives;
import com.hp.ifc.util.AppDebug;
import com.hp.ifc.util.AppLog;
import com.hp.ifc.util.AppOIDPool;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntitySet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Class targets:
 *     Provide easy remove strategies for handling free days
 */
public class WFFreeDaysHome extends EntityHome
{
	public static final String REVISION = "$Revision: 7 $";
	
	public WFFreeDaysHome()
	{
		super();
	}
	
	
	/*
	 * Overrides standard AppEntityHome method.
	 */
	public AppAttributeSelection getCachedSelection()
	{
		// putValueIfNotExists adds these attributes without duplicating ones already selected.
		AppAttributeSelection cachedSelection = super.getCachedSelection();
		
		cachedSelection.putValueIfNotExists(21L);
		cachedSelection.putValueIfNotExists(29L);
		cachedSelection.putValueIfNotExists(2662137868L);
		
		return cachedSelection;
	}
	
	/**
	 * Return two double arrays with data representing two vectors with free days
	 * 
	 * @param   sess                  The current session
	 */
	public static Double[][] getFreeDays( AppSession sess )
	{
		AppEntityHome home = sess.getEntityHome( AppOIDPool.getOID( 2662137862L ) );
		AppAttributeSelection attrSel = new AppAttributeSelection( 2662137868L );
		IAppEntitySet es = home.find( attrSel, null );
		AppRecordset rec = es.getRecordset();
		if( rec.getRecordCount() != 0 )
		{
			// The ids are read after sorting on column 0, so the arrays follow that order.
			// removeSupportAtFreedays returns at the first free day starting at or after the
			// support end, so it expects ascending starts.
			rec.setSort( 0 );
	    AppOID[] oids = new AppOID[rec.getRecordCount()];
			int i = 0;
			rec.moveFirst();
			while ( !rec.getEOF() )
			{
				// Column 1 holds the record ID used to open each entity below.
				oids[i++] = new AppOID( rec.getField( ( short )1 ).getLong() );
				rec.moveNext();
			}
			
			Double[] a = new Double[oids.length];
			Double[] b = new Double[oids.length];
	
			Double fromto;
			
			for( int j = 0; j < oids.length; j++ )
	    {
				// A null value here would throw a NullPointerException when unboxed.
				fromto = ( Double ) es.open( oids[j] ).getValue( 2662137868L );

				a[j] = new Double( fromto.doubleValue() );
				b[j] = new Double( fromto.doubleValue() + 1 );
			
			if( AppCompilerDirectives.WFDEBUG )
			{
				AppCalendar appCal = new AppCalendar( fromto.doubleValue() );
				AppLog.log("Workflow Debug", "Free day (db) = " + appCal.getTime() );
			}
			}
		
			return new Double[][]{a, b};
		}

		return null;
	}
	
	/**
	 * static method for handle times for supports at freedays
	 * 
	 * @param fd_from - free day begin
	 * @param fd_to - free day end
	 * @param beginSup - support begin
	 * @param endSup - support end
	 * @param approximatedBeginDatum - approximated begin datum
	 * @param approximatedEndDatum - approximated end datum
	 * @return true if the last support period has been removed
	 */
	public static boolean removeSupportAtFreedays( Double[] fd_from, Double[] fd_to,
																								 double beginSup, double endSup,
																								 Vector approximatedBeginDatum,
																								 Vector approximatedEndDatum )
	{
		if( AppCompilerDirectives.WFDEBUG )
		{
															 

			AppDebug.println( "begin(" + beginSup + ")" +
				" -------- " +
				"end(" + endSup + ")" );
		}
													 
		//for each free day
		for( int j = 0; j < fd_from.length; j ++ )
		{
			// 0 means no match with this free day, so the loop moves on.
			char result = 0;
			if( AppCompilerDirectives.WFDEBUG )
    	{
				AppDebug.println( "The " + j + " round of free days comparison: "
      	  + "fdFrom = " + fd_from[ j ]
      	  + " -------- " 
      		+ "fdTo = " + fd_to[ j ] );
			}

			// Free days are checked in order, so once the support ends at or before this start, no
			// later free day can overlap.
			if( endSup - fd_from[ j ] <= 0.0 ) //whole support ends before the free day
			{
				return false;
			}
			else if( fd_from[j] - endSup < 0.0 //ends after the free day begins
						   && endSup - fd_to[j] <= 0.0//ends no later than the free day end
						 )	
			{
				// Example with free day 10 to 11: support 10.25 to 10.75 gives 3. Support 9.5 to
				// 10.5 gives 1, with the end moved to 10. Support 10.5 to 11.5 gives 2, with the
				// begin moved to 11.
				if( fd_from[ j ] - beginSup <= 0.0 //begins not before the free day
				    && beginSup - fd_to[ j ] < 0.0 //begins before the free day ends
				  )
				{ 
					result = 3; //whole support falls into the free day
				}
				else //begins before the free day
				{ 
					result = 1;
				}
			}
			else if( fd_to[ j ] - endSup < 0.0 //ends after the free day
			    && fd_from[ j ] - beginSup <= 0.0 //begins not before the free day
			    && beginSup - fd_to[ j ] < 0.0 //begins before the free day ends
			  ) 
			{
				result = 2; //begins in the free day and ends after it
			}

			switch( result )
			{
				case 2: //support begins in the free day and ends after it
					// The previous value is kept only for the debug log.
					double helpF = ( ( Double )approximatedBeginDatum.
												  elementAt( approximatedBeginDatum.size() - 1 ) ).doubleValue();
					
					approximatedBeginDatum.setElementAt( fd_to[ j ], approximatedBeginDatum.size() - 1 );
					
					if( AppCompilerDirectives.WFDEBUG )
					{
						AppCalendar calForDebug = new AppCalendar( helpF );
						
						AppCalendar calForDebug2 = new AppCalendar(
							new Double( ( ( Double )approximatedBeginDatum.elementAt
														  ( approximatedBeginDatum.size() - 1 ) ).doubleValue() ) );
						
						long aboutSummerTime = new SimpleDateFormat().getTimeZone().getRawOffset();
						
						AppLog.log("Workflow Debug", 
							"Because of a free day element[" + ( approximatedEndDatum.size() - 1 ) + "] with value "
							+ calForDebug.getTime() + " has been changed to "
							+ new Date( calForDebug2.toLong() - aboutSummerTime ) );
						}
					
					return false;
				case 1:	//support begins before the free day and ends in it
					double help = ( ( Double )approximatedEndDatum.
											  elementAt( approximatedEndDatum.size() - 1 ) ).doubleValue();
					
					approximatedEndDatum.setElementAt( fd_from[ j ], approximatedEndDatum.size() - 1 );
					
					if( AppCompilerDirectives.WFDEBUG )
					{
						AppCalendar calForDebug = new AppCalendar( help );
						AppCalendar calForDebug2 = new AppCalendar(
							new Double( ( ( Double )approximatedEndDatum.elementAt(
														   approximatedEndDatum.size() - 1) ).doubleValue() ) );
						
						long aboutSummerTime = new SimpleDateFormat().getTimeZone().getRawOffset();
						
						AppLog.log("Workflow Debug",
							"Because of a free day element["
							+ ( approximatedEndDatum.size() - 1) + "] with value "
							+ calForDebug.getTime() + " has been changed to "
							+ new Date( calForDebug2.toLong() - aboutSummerTime ) );
					}
				
					return false;
				case 3:	//support lies within the free day, so it is removed
					if( AppCompilerDirectives.WFDEBUG )
					{
						AppCalendar calForDebug = new AppCalendar(
							new Double( ( ( Double ) approximatedBeginDatum.elementAt
														( approximatedBeginDatum.size() - 1 ) ).doubleValue() ) );
						
						AppCalendar calForDebug2 = new AppCalendar(
							new Double( ( ( Double ) approximatedEndDatum.elementAt
														( approximatedEndDatum.size() - 1) ).doubleValue() ) );
													 
						// summer time check
						// if now() is a summer time, difference between local time zone and gm
						// can be changed by one hour
						long aboutSummerTime = new SimpleDateFormat().getTimeZone().getRawOffset();
						AppLog.log("Workflow Debug", "Because of a free day " +
							 
							new Date( calForDebug.toLong() - aboutSummerTime ) + " till "
							+ new Date( calForDebug2.toLong() - aboutSummerTime ) + " has been removed" );
					}
			
					// Both vectors shrink together so they stay parallel.
					approximatedBeginDatum.removeElementAt( approximatedBeginDatum.size() - 1 );
					approximatedEndDatum.removeElementAt( approximatedEndDatum.size() - 1 );

					return true;
				
				default: break;
			}
		
		}

		// No free day affected the support.
		return false;

	}
	
}
