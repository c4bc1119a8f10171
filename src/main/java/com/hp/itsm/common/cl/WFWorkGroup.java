package com.hp.itsm.common.cl;

/**
 * A workgroup: the persons that are its members, its opening hours,
 * holidays and time zone.
 */
public class WFWorkGroup extends WFServiceDeskLFC
{
}
