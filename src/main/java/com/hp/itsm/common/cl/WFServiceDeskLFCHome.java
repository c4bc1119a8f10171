package com.hp.itsm.common.cl;

import com.hp.idk.rep.EntityHome;

/**
 * Base of the homes of the service desk's main entities. Their selections,
 * added where and computed-field dependencies start from those of EntityHome.
 */
public class WFServiceDeskLFCHome extends EntityHome
{
}
