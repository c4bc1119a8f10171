/*
 * Plain entity class with no behavior beyond Entity; WFInternetServiceMetric extends it.
 */
package com.hp.itsm.slm.cl;

import com.hp.idk.rep.Entity;

public class WFMetric extends Entity {}
