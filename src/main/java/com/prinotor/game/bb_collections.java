/*
 * Sorts a slice of an Object array in place with a recursive quicksort that uses the middle
 * element as pivot. Elements implementing the comparable interface compare themselves against the
 * pivot, others go through the comparator, and reverse flips the order.
 */
package com.prinotor.game;

class bb_collections
{
	static bb_collections_DefaultComparator bb_collections_DEFAULT_COMPARATOR;
	/**
	 * high is inclusive; slices of zero or one element end the recursion.
	 */
	public static void bb_collections_QuickSort(Object[] list,int low,int high,bb_collections_IComparator comparator,boolean reverse){
		if(high>low){
			int middle = bb_collections_QuickSortPartition(list,low,high,low + (high - low) / 2,comparator,reverse);
			bb_collections_QuickSort(list,low,middle - 1,comparator,reverse);
			bb_collections_QuickSort(list,middle + 1,high,comparator,reverse);
		}
	}
	public static int bb_collections_QuickSortPartition(Object[] list,int low,int high,int pivot,bb_collections_IComparator comparator,boolean reverse){
		Object pivotValue = list[pivot];
		// The pivot is parked at high so the scan over low..high-1 never moves it.
		list[pivot] = list[high];
		list[high] = pivotValue;
		for(int i=low;i < high;i=i + 1){
			bb_collections_IComparable comparable = list[i] instanceof bb_collections_IComparable ? (bb_collections_IComparable)list[i] : null;
			if(comparable != null){
				//Ascending moves values not above the pivot to the front, descending values not below it
				if(!reverse && comparable.m_Compare4(pivotValue) <= 0 || reverse && comparable.m_Compare4(pivotValue) >= 0){
					Object tmp = list[i];
					list[i] = list[low];
					list[low] = tmp;
					low = low + 1;
				}
			}else{
				if(!reverse && comparator.m_Compare3(list[i],pivotValue) <= 0 || reverse && comparator.m_Compare3(list[i],pivotValue) >= 0){
					Object tmp = list[i];
					list[i] = list[low];
					list[low] = tmp;
					low = low + 1;
				}
			}
		}
		// Example: for [3,1,2] the pivot 1 is swapped to the end, giving [3,2,1]. No element is at
		// or below 1, so this final swap gives [1,2,3] and returns 0.
		Object tmp = list[low];
		list[low] = list[high];
		list[high] = tmp;
		return low;
	}
}
