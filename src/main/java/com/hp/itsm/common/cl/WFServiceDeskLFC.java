package com.hp.itsm.common.cl;

import com.hp.idk.rep.Entity;

/**
 * Base of the service desk's main entities (persons, organizations,
 * workgroups, agreements, services, contracts and the workflow items). Their
 * lifecycle hooks are those of Entity.
 */
public class WFServiceDeskLFC extends Entity
{
}
