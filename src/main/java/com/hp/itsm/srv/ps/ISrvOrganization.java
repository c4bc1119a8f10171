package com.hp.itsm.srv.ps;

import com.hp.ifc.types.AppOID;

import java.util.Hashtable;

/**
 *   Interface for accessing the service functions for Organizations.
 *   
 */
public interface ISrvOrganization
{
   /**
    *   Finds the parent and child organizations of the given organizations.
    */
   Hashtable findParentAndChildOrganizations(AppOID[] IDOrgs);
}
