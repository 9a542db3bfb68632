/*
 * Checks that the import manager's reads see humans created through HumanBO with a user: the
 * human's user list, the full human–user relation grid and the lookup of a human by user ID. A
 * second test checks that a stored photo is read back and the human is listed among all human IDs.
 * Names carry a nanoTime suffix so they stay unique in the shared database.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.*;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.interfaces.ImportClassManager;
import com.renmenix.system.runtime.SystemFactory;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.SysUserVO;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The import manager's reads, on humans and users made through HumanBO.
 */
public class ImportClassImplTest {

	/**
	 * Always asks for a user as well, and the first test expects exactly one such user.
	 */
	private static HumanVO newHuman(String name) {
		HumanVO vo = new HumanVO();
		vo.setName(name);
		vo.setType(1);
		vo.setValid(true);
		assertTrue(new HumanBO().insertHumanInfo(vo, true));
		return vo;
	}

	@Test
	public void bulkReadsHoldANewHumanAndItsUser() {
		HumanVO human = newHuman("导入" + System.nanoTime());
		ImportClassManager manager = SystemFactory.getImportClassManager();
		List users = manager.getUserListOnHuman(human.getHumanID());
		assertEquals(1, users.size());
		int userID = ((SysUserVO) users.get(0)).getUserID();
		DataGrid relations = manager.getAllHumanUserRelations();
		boolean found = false;
		// Scans every relation row for human ID in column 0 and user ID in column 1. Both sides
		// are compared as strings, whatever type the cells hold.
		for (int i = 0; i < relations.getRowCount(); i++) {
			if (String.valueOf(human.getHumanID()).equals(String.valueOf(relations.getCellData(0, i)))
					&& String.valueOf(userID).equals(String.valueOf(relations.getCellData(1, i))))
				found = true;
		}
		assertTrue(found);
		assertEquals(human.getName(), manager.getHumanByUserID(userID).getName());
	}

	@Test
	public void photoStoredThroughHumanBOIsReadBackAndListed() {
		HumanVO human = newHuman("照片" + System.nanoTime());
		String humanID = String.valueOf(human.getHumanID());
		// Each byte is i cast to byte, so the 3000 bytes cycle through all 256 values.
		byte[] photo = new byte[3000];
		for (int i = 0; i < photo.length; i++)
			photo[i] = (byte) i;
		assertTrue(new HumanBO().addPic(photo, humanID));
		ImportClassImpl manager = new ImportClassImpl();
		assertTrue(Arrays.equals(photo, manager.getPictureOfHuman(humanID).getBytes()));
		DataGrid ids = manager.getHumanIDs();
		boolean listed = false;
		for (int i = 0; i < ids.getRowCount(); i++)
			listed |= humanID.equals(ids.getCellData(0, i).toString());
		assertTrue(listed);
	}
}
