package com.hp.itsm.common.cl;

/**
 * Base of the homes of the ordered codes.
 */
public class WFCodeOrderedHome extends WFCodeHome
{
}
