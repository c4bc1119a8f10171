package com.hp.ifc.wf;

/**
 * Stand-in for the product's framework: marks an entity whose dates follow the
 * support hours of its service level.
 */
public interface IAppUseSupportHours
{
}
