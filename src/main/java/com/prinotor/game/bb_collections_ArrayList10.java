/*
 * Growable list of IntObject boxes supporting append and removal by index. Each change, including
 * growth of the backing array, raises f_modCount from the base class.
 */
package com.prinotor.game;

class bb_collections_ArrayList10 extends bb_collections_IList10
{
	Object[] f_elements = new Object[0];
	int f_size = 0;
	public bb_collections_ArrayList10 g_new(){
		super.g_new();
		f_elements = new Object[10];
		return this;
	}
	public bb_collections_ArrayList10 g_new2(int initialCapacity){
		super.g_new();
		bb_assert.bb_assert_AssertGreaterThanOrEqualInt(initialCapacity,0,"ArrayList.New: Illegal Capacity:");
		f_elements = new Object[initialCapacity];
		return this;
	}
	public bb_collections_ArrayList10 g_new3(bb_collections_ICollection10 coll){
		super.g_new();
		f_elements = coll.m_ToArray();
		f_size = bb_std_lang.arrayLength(f_elements);
		return this;
	}
	public boolean m_Add8(bb_boxes_IntObject o){
		// The array grows only when it is full.
		if(f_size + 1 > bb_std_lang.arrayLength(f_elements)){
			m_EnsureCapacity(f_size + 1);
		}
		f_elements[f_size] = o;
		f_size += 1;
		f_modCount += 1;
		return true;
	}
	public void m_EnsureCapacity(int minCapacity){
		int oldCap = bb_std_lang.arrayLength(f_elements);
		int newCap;
		if(minCapacity > oldCap){
			// Capacity grows to 1.5 times plus one, e.g. 10 to 16 to 25, or 0 to 1; a larger
			// request is used as is.
			newCap = oldCap * 3 / 2 + 1;
			if(newCap < minCapacity){
				newCap = minCapacity;
			}
			f_elements = (Object[])bb_std_lang.resizeArray(f_elements, newCap);
			// Growth also counts as a change.
			f_modCount += 1;
		}
	}
	public void m_RangeCheck(int index){
		if(index < 0 || index >= f_size){
			bb_assert.bb_assert_AssertError("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(f_size));
		}
	}
	public bb_boxes_IntObject m_RemoveAt(int index){
		if(f_rangeChecking){
			m_RangeCheck(index);
		}
		Object obj = f_elements[index];
		// An element of another type is still removed but returned as null.
		bb_boxes_IntObject remove = obj instanceof bb_boxes_IntObject ? (bb_boxes_IntObject)obj : null;
		// Later elements shift left one place, keeping their order.
		for(int i=index;i < f_size - 1;i=i + 1){
			f_elements[i] = f_elements[i + 1];
		}
		// Clears the vacated last slot so the array no longer refers to the moved element.
		f_elements[f_size - 1] = null;
		f_size -= 1;
		f_modCount += 1;
		return remove;
	}
	public int m_Size(){
		return f_size;
	}
	public Object[] m_ToArray(){
		Object[] arr = new Object[f_size];
		for(int i=0;i < f_size;i=i + 1){
			arr[i] = f_elements[i];
		}
		return arr;
	}
}
