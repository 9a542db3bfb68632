package com.renmenix.system.dao;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The first interface configuration gets ID 1.
 */
public class InterfaceConfigDAOTest {

	@Test
	public void maxIDOfNoConfigurationIsZero() {
		InterfaceConfigDAO dao = new InterfaceConfigDAO();
		dao.open();
		try {
			// Emptied only inside this transaction, which is rolled back.
			dao.execute("DELETE FROM SM_INTERFACE_CONFIG_T");
			assertEquals(0, dao.getMaxID());
		} finally {
			dao.rollback();
			dao.close();
		}
	}
}
