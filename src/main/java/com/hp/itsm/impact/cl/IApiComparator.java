package com.hp.itsm.impact.cl;

/**
 * Interface in order to compare 2 API objects.
 */
public interface IApiComparator
{

    /** Compares 2 API objects in order to think up big-small relationships between them.
     *
     * @param api_object1 the first object to be compared
     * @param api_object2 the second object to be compared
     * @return  0, if they are all equal<BR>
     * -1, if object1 sorts before object2<BR>
     * 1, if object1 sorts after object2;
     */
    public int compare( Object api_object1,
                        Object api_object2 );

} // end of IApiComparator interface
