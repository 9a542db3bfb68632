/*
 * Checks HumanBO on humans created with login users, their organization membership and lookups,
 * attributes, evaluations and photos, and the Excel batch import. The helpers human and
 * organization each insert one record and assert it succeeded. Each test suffixes names and codes
 * with a value from nanoTime so rows from earlier runs in the shared database do not clash. Both
 * tests act as the admin user through setUser.
 */
package com.renmenix.system.bo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renmenix.framework.struct.DataGrid;
import com.renmenix.system.common.MD5;
import com.renmenix.system.common.NkResult;
import com.renmenix.system.runtime.SystemFactory;
import com.renmenix.system.vo.HumanAttrVO;
import com.renmenix.system.vo.HumanEvalVO;
import com.renmenix.system.vo.HumanVO;
import com.renmenix.system.vo.OrganizationVO;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/**
 * Humans with their users, organizations, attributes, evaluations and photos, and the Excel
 * import.
 */
public class HumanBOTest {
	/**
	 * Inserts a valid human of type 1 with certificate type 1. When createUser is true,
	 * insertHumanInfo must also create a login user for it.
	 */
	static HumanVO human(HumanBO bo, String name, String certificateCode, boolean createUser) {
		HumanVO vo = new HumanVO();
		vo.setName(name);
		vo.setType(1);
		vo.setCertificateType(1);
		vo.setCertificateCode(certificateCode);
		vo.setValid(true);
		assertTrue(bo.insertHumanInfo(vo, createUser));
		return vo;
	}

	/**
	 * An empty parent tree ID makes the organization top-level. Its type is fresh from
	 * OrganizationBOTest.type(), so the tree starts empty, and the type is passed again as a
	 * string.
	 */
	static OrganizationVO organization(String name) {
		OrganizationVO top = new OrganizationVO();
		top.setTreeID("");
		OrganizationVO org = new OrganizationVO();
		org.setName(name);
		org.setType(OrganizationBOTest.type());
		org.setValid(true);
		assertTrue(new OrganizationBO().insertNewTreeID(top, org, String.valueOf(org.getType())));
		return org;
	}

	@Test
	public void humansUsersOrganizationsAttributesAndPhotos() {
		// Taking the value modulo 100000000 keeps the suffix to at most eight digits.
		String u = String.valueOf(System.nanoTime() % 100000000);
		HumanBO bo = new HumanBO();
		bo.setUser(UserBOTest.admin());
		HumanVO first = human(bo, "孙悟空" + u, "S1" + u, true), second = human(bo, "孙悟空" + u, "S2" + u, true);
		// Column 2 of the user grid holds the login name. It is "SUNWK"+u for the first human and
		// gets "1" appended for the second human with the same name.
		assertEquals("SUNWK" + u, bo.getUserGridByhumanID(first.getHumanID(), 1, 10, null, null).getCellData(2, 0));
		assertEquals("SUNWK" + u + "1", bo.getUserGridByhumanID(second.getHumanID(), 1, 10, null, null).getCellData(2, 0));
		assertNotNull(SystemFactory.getSystemManager().login("SUNWK" + u + "1", new MD5().getMD5ofStr("111111"), null));
		HumanVO unnamed = new HumanVO();
		unnamed.setName("");
		// A human with an empty name must be refused.
		assertFalse(bo.insertHumanInfo(unnamed, true));

		OrganizationVO org = organization("人员单位" + u);
		String orgID = String.valueOf(org.getOrgID());
		assertTrue(bo.insertHumanOrganization(orgID, new String[] { String.valueOf(first.getHumanID()), String.valueOf(second.getHumanID()) }));
		assertEquals(2, bo.getHumanOnOrganizationByOrgID(org.getOrgID(), 10, 1, null, null).getRowCount());
		assertTrue(bo.deleteOrgHuman(orgID, String.valueOf(second.getHumanID())));
		// After second is removed from the organization, a search by name for humans outside it
		// finds only second, with its human ID in column 0.
		DataGrid outside = bo.getHumanNotINOrganizationByOrgID(org.getOrgID(), "孙悟空" + u, "", "", 10, 1, null, null);
		assertEquals(1, outside.getRowCount());
		assertEquals(String.valueOf(second.getHumanID()), outside.getCellData(0, 0));
		// The select list searches by name regardless of membership, so it still finds both
		// humans.
		assertEquals(2, bo.getHumanSelectList("孙悟空" + u, null, 1, 10, null, null).getRowCount());

		for (int i = 0; i < 2; i++) {
			HumanAttrVO attr = new HumanAttrVO();
			attr.setHumanID(first.getHumanID());
			attr.setName("特长" + i);
			assertTrue(bo.insertHumanAttr(attr));
			HumanEvalVO eval = new HumanEvalVO();
			eval.setHumanID(first.getHumanID());
			eval.setGrade(90 + i);
			assertTrue(bo.insertHumanEval(eval));
		}
		assertEquals(2, bo.getHumanAttrByHumanID(first.getHumanID()).size());
		assertEquals(2, bo.getHumanEvalByHumanID(first.getHumanID()).size());

		// Arbitrary bytes, including ones above 0x7F, must come back byte for byte.
		byte[] photo = { (byte) 0x89, 'P', 'N', 'G', 0, 1, 2 };
		assertTrue(bo.addPic(photo, String.valueOf(first.getHumanID())));
		assertArrayEquals(photo, bo.getPic(String.valueOf(first.getHumanID())).getBytes());
	}

	@Test
	public void batchImportHumanFromExcel() throws Exception {
		String u = String.valueOf(System.nanoTime() % 100000000);
		OrganizationVO org = organization("导入单位" + u);
		File file = File.createTempFile("humans", ".xls");
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet();
		// Sheet layout: a title in row 0, column headers in row 1, then data rows.
		sheet.createRow(0).createCell(0).setCellValue("人员导入");
		String[] header = { "OrgID", "Name", "CertificateType", "CertificateCode", "Mobile" };
		HSSFRow row = sheet.createRow(1);
		for (int c = 0; c < header.length; c++)
			row.createCell(c).setCellValue(header[c]);
		// The third row repeats the first row's certificate code, so the import must report it as
		// already existing.
		String[] codes = { "A" + u, "B" + u, "A" + u };
		for (int r = 0; r < codes.length; r++) {
			// Row r=0 goes to 2, r=1 to 3 and r=2 to 5, leaving row 4 empty before the last row.
			row = sheet.createRow(r < 2 ? r + 2 : r + 3); // 空一行后是最后一行
			row.createCell(0).setCellValue(org.getOrgID());
			row.createCell(1).setCellValue("导入" + r + "号" + u);
			// Row 1 has no certificate-type cell, yet the import is expected to add it.
			if (r != 1)
				row.createCell(2).setCellValue(1);
			row.createCell(3).setCellValue(codes[r]);
			row.createCell(4).setCellValue("1390000000" + r);
		}
		FileOutputStream out = new FileOutputStream(file);
		wb.write(out);
		out.close();

		HumanBO bo = new HumanBO();
		bo.setUser(UserBOTest.admin());
		NkResult result = bo.batchImportHuman(file.getPath());
		// The duplicate makes the overall result not OK. getBatchError collects a message per row,
		// including success messages, and each is looked up past position 0.
		assertFalse(result.isOk());
		assertTrue(result.getBatchError().indexOf("导入1号" + u + "新增成功") > 0);
		assertTrue(result.getBatchError().indexOf("A" + u + "已经存在") > 0);
		DataGrid members = bo.getHumanOnOrganizationByOrgID(org.getOrgID(), 10, 1, null, null);
		// Only rows 0 and 1 joined the organization. Column 5 of the second member row holds the
		// certificate code "B"+u.
		assertEquals(2, members.getRowCount());
		assertEquals("B" + u, members.getCellData(5, 1));
		// The import must delete the uploaded file when it is done.
		assertFalse(file.exists());
	}
}
