package com.hp.itsm.common.cl;

/**
 * Base of the codes that have an ordering (2918711390).
 */
public class WFCodeOrdered extends WFCode
{
}
