package com.hp.itsm.servicedesk.cl;

/**
 * A problem.
 */
public class WFProblem extends WFServiceEvents
{
}
