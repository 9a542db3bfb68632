/*
 * Checks that BasicDataGrid adds rows when a higher row is written and keeps its column count.
 * Also checks that MappedList keeps values by key in insertion order and rejects a repeated key.
 */
package com.renmenix.framework.struct;

import static org.junit.Assert.*;

import com.renmenix.framework.NKException;

import org.junit.Test;

public class StructTest {

	@Test
	public void dataGridGrowsByRowAndKeepsColumns() {
		DataGrid grid = new BasicDataGrid(2);
		grid.setCellData(0, 0, "a");
		grid.setCellData(1, 1, "b");
		grid.setCellData(0, 0, "c");
		assertEquals(2, grid.getRowCount());
		assertEquals(2, grid.size());
		assertEquals("c", grid.getCellData(0, 0));
		// Cells that were never written read as null.
		assertNull(grid.getCellData(0, 1));
		assertEquals("b", grid.getCellData(1, 1));
	}

	@Test
	public void mappedListKeepsInsertionOrderAndRefusesDuplicates() {
		MappedList list = new MappedList();
		list.add(new Integer(7), "seven");
		list.add(new Integer(3), "three");
		assertEquals("seven", list.get(0));
		assertEquals("three", list.get(new Integer(3)));
		assertEquals(1, list.getIndex(new Integer(3)));
		assertEquals(-1, list.getIndex(new Integer(0)));
		assertNull(list.get(new Integer(0)));
		try {
			list.add(new Integer(7), "again");
			fail();
		} catch (NKException e) {
			// The rejected add throws NKException and leaves the list with its two entries.
			assertEquals(2, list.size());
		}
	}
}
