package com.hp.itsm.servicedesk.cl;

import com.hp.idk.rep.EntityHome;
import com.hp.ifc.util.marshal.AppAttributeSelection;

/**
 * EntityHome class for the global set of CW Fields.
 */
public class WFWorkorderCiHome extends EntityHome
{
	/**
	 * Method for getting attributes returned during selection.
	 */
    public AppAttributeSelection getInvisibleSelection()
    {
        // Invoke super's method and build it's selection
        AppAttributeSelection returnSelection = super.getInvisibleSelection();
        // NOTE: in this method only invisible attributes may be added!!
        returnSelection.putValue(281484025135137L);
        AppAttributeSelection keySelection = new AppAttributeSelection();
		keySelection.putValue(801767462L);
        // The CI is fetched with 801767462L as a subattribute because setCI reads that value from
        // the CI entity.
        returnSelection.putValue(1135280139L, keySelection);

        return returnSelection;
    }

	/**
	 * Method for getting attributes returned during selection.
	 */
	public AppAttributeSelection getInvisibleViewSelection()
	{
		AppAttributeSelection returnSelection = super.getInvisibleViewSelection();
		returnSelection.putValue(281484025135137L );
		returnSelection.putValue( 1135280139L);
		return returnSelection;
	}

	/**
	 * Attributes allowed to be copied from CMDB
	 * and templates	 */
	public boolean isAttributeForTemplate(long AttrId)
	{
		// The value set is excluded so templates never copy it; it is rebuilt from the CI instead.
		return super.isAttributeForTemplate(AttrId) &&
			AttrId != 281484194938883L;
	}
}
