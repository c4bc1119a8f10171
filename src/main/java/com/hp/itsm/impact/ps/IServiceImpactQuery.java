package com.hp.itsm.impact.ps;

import com.hp.ifc.types.AppOID;

import java.io.Serializable;
import java.util.Hashtable;

/**
 *   Interface for finding the services impacted by a service event.
 *   
 */
public interface IServiceImpactQuery
{
   /**
    *   The services impacted by an event.
    */
   public static class Result implements Serializable
   {
      /** AppOID of each impacted service -> its WFImpactedService */
      public Hashtable impactedServices = new Hashtable();
      /** AppOID of each parent (and its parents) of an impacted service that is not impacted itself -> that AppOID */
      public Hashtable missingParents = new Hashtable();
   }

   /**
    *   A service impacted by an event, and in how many steps.
    */
   public static class WFImpactedService implements Serializable
   {
      public AppOID serviceID;
      public int steps;
   }

   /**
    *   Finds the services impacted by the configuration item and the service of an event.
    */
   Result findImpactedServices(AppOID configurationItem, AppOID service, AppOID session);
}
