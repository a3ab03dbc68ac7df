/*
 * A growable list of bb_node2d_Node2d references with identity search, insertion at any index and
 * an index-walking enumerator. Elements fill slots 0 to f_size-1 of f_elements, and f_modCount
 * counts structural changes. A comparator can be stored and read back.
 */
package com.prinotor.game;

class bb_collections_ArrayList4 extends bb_collections_IList4
{
	Object[] f_elements = new Object[0];
	int f_size = 0;
	bb_collections_IComparator f_comparator = null;
	public bb_collections_ArrayList4 g_new(){
		super.g_new();
		f_elements = new Object[10];
		return this;
	}
	public boolean m_Add2(bb_node2d_Node2d o){
		if(f_size + 1 > bb_std_lang.arrayLength(f_elements)){
			m_EnsureCapacity(f_size + 1);
		}
		f_elements[f_size] = o;
		f_size += 1;
		f_modCount += 1;
		return true;
	}
	/**
	 * Nulls the used slots so no stale references stay; the capacity is kept.
	 */
	public void m_Clear(){
		for(int i=0;i < f_size;i=i + 1){
			f_elements[i] = null;
		}
		f_size = 0;
		f_modCount += 1;
	}
	public bb_collections_IComparator m_Comparator(){
		return f_comparator;
	}
	public void m_Comparator2(bb_collections_IComparator comparator){
		f_comparator = comparator;
	}
	public void m_EnsureCapacity(int minCapacity){
		int oldCap = bb_std_lang.arrayLength(f_elements);
		int newCap;
		if(minCapacity > oldCap){
			// Capacity starts at ten and grows by half plus one: 10, 16, 25, 38; a larger request
			// is taken as is.
			newCap = oldCap * 3 / 2 + 1;
			if(newCap < minCapacity){
				newCap = minCapacity;
			}
			f_elements = (Object[])bb_std_lang.resizeArray(f_elements, newCap);
			f_modCount += 1;
		}
	}
	public bb_node2d_Node2d m_Get(int index){
		if(f_rangeChecking){
			m_RangeCheck(index);
		}
		Object obj = f_elements[index];
		// Anything in the slot that is not a Node2d, null included, reads as null.
		return obj instanceof bb_node2d_Node2d ? (bb_node2d_Node2d)obj : null;
	}
	/**
	 * Matches by identity; -1 when absent.
	 */
	public int m_IndexOf(bb_node2d_Node2d o){
		for(int i=0;i < f_size;i=i + 1){
			if(f_elements[i] == o){
				return i;
			}
		}
		return -1;
	}
	/**
	 * Index may equal the size, which appends.
	 */
	public void m_Insert(int index,bb_node2d_Node2d o){
		if(f_rangeChecking && (index < 0 || index > f_size)){
			bb_assert.bb_assert_AssertError("ArrayList.Insert: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<=" + String.valueOf(f_size));
		}
		// Capacity is ensured first because the shift writes slot f_size.
		if(f_size + 1 > bb_std_lang.arrayLength(f_elements)){
			m_EnsureCapacity(f_size + 1);
		}
		// The shift runs from the end down so nothing is overwritten: inserting o at 1 in [a,b,c]
		// moves c, then b, leaving [a,o,b,c].
		for(int i=f_size;i > index;i=i - 1){
			f_elements[i] = f_elements[i - 1];
		}
		f_elements[index] = o;
		f_size += 1;
		f_modCount += 1;
	}
	public bb_collections_IEnumerator m_ObjectEnumerator(){
		// The enumerator reads live by index with no f_modCount check, so removing the node just
		// returned skips the next one.
		return new bb_collections_ArrayListEnumerator().g_new(this);
	}
	public void m_RangeCheck(int index){
		if(index < 0 || index >= f_size){
			bb_assert.bb_assert_AssertError("ArrayList.RangeCheck: Index out of bounds: " + String.valueOf(index) + " is not 0<=index<" + String.valueOf(f_size));
		}
	}
	/**
	 * Matches by identity and removes only the first match.
	 */
	public boolean m_Remove3(bb_node2d_Node2d o){
		for(int i=0;i < f_size;i=i + 1){
			if(f_elements[i] == o){
				m_RemoveAt(i);
				return true;
			}
		}
		return false;
	}
	/**
	 * Shifts later elements left and nulls the old last slot.
	 */
	public bb_node2d_Node2d m_RemoveAt(int index){
		if(f_rangeChecking){
			m_RangeCheck(index);
		}
		Object obj = f_elements[index];
		// Removing index 0 of [a,b,c] copies b and c down one slot, and slot 2 is then cleared.
		for(int i=index;i < f_size - 1;i=i + 1){
			f_elements[i] = f_elements[i + 1];
		}
		f_elements[f_size - 1] = null;
		f_size -= 1;
		f_modCount += 1;
		return obj instanceof bb_node2d_Node2d ? (bb_node2d_Node2d)obj : null;
	}
	public int m_Size(){
		return f_size;
	}
	public Object[] m_ToArray(){
		// Returns a new array, so sorting or editing it leaves the list alone.
		Object[] arr = new Object[f_size];
		for(int i=0;i < f_size;i=i + 1){
			arr[i] = f_elements[i];
		}
		return arr;
	}
}
