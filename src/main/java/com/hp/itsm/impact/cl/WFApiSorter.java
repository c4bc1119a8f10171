package com.hp.itsm.impact.cl;

/**
 * Sorting class for ordering API objects with the Quick Sort algorithm
 */
public class WFApiSorter {

    /** Performs the Quicksort algorithm on a array of Objects
     *  @param api_objects  array with Objects
     *  @param left_start   the left index
     *  @param right_stop   the right index
     *  @param api_comparator Object that compares to API Objects
     *  @see IApiComparator
     */
    private static void QuickSort(Object[] api_objects, int left_start, int right_stop, IApiComparator api_comparator)
    {
        int left = left_start, right = right_stop;
        if (right_stop > left_start)
        {
            // The pivot is the middle element; for the range 0..4 it is index 2.
            Object pivot = api_objects[(left_start + right_stop) / 2];
            while (left <= right)
            {
                // The bounds checks stop each scan at the range end when no element lies on the
                // wrong side of the pivot.
                while ((left < right_stop) && (api_comparator.compare( api_objects[left], pivot) < 0))
                    left++;

                while ((right > left_start) && (api_comparator.compare( api_objects[right], pivot) > 0))

                    right--;
                // Elements equal to the pivot are swapped too, which keeps both scans moving. The
                // sort is not stable, so equal elements can change order.
                if (left <= right)
                {
                    swap(api_objects, left, right);
                    left++;
                    right--;
                }
            }
            // After partitioning, right < left, and the ranges [left_start..right] and
            // [left..right_stop] are sorted separately.
            if (left_start < right)
                QuickSort(api_objects, left_start, right, api_comparator);
            if (left < right_stop)
                QuickSort(api_objects, left, right_stop, api_comparator);
        }
    }

    /**
    * Swap 2 array entries with each other
    * @param api_objects  the array in which the elements must be swaped
    * @param first        index of the first element
    * @param second       index of the second element
    */
    private static void swap(Object[] api_objects, int first, int second)
    {
        Object temp = api_objects[first];
        api_objects[first]=api_objects[second];
        api_objects[second] = temp;
    }

    /** Sorts an array with Objects
     *  @param api_objects  array with Objects
     *  @param api_comparator Object that compares to API Objects
     *  @see IApiComparator
     */
    public static void sort(Object[] api_objects, IApiComparator api_comparator)
    {
        // A null array is ignored. An empty one gives right_stop -1, so QuickSort returns at once.
        if(api_objects != null)
            QuickSort(api_objects, 0, api_objects.length-1, api_comparator);
    }
}
