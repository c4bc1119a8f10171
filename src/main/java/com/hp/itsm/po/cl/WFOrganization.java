package com.hp.itsm.po.cl;

import com.hp.itsm.common.cl.WFServiceDeskLFC;

/**
 * An organization, with its telephone numbers.
 */
public class WFOrganization extends WFServiceDeskLFC
{
}
