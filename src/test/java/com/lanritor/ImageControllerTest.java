/*
 * Tests ImageController.GetImageListFromServer against the StubServer started once for the class.
 */
package com.lanritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageControllerTest {

	@ClassRule
	public static StubServer server = new StubServer();

	@Before
	public void pointAtServer() {
		// Set before each test because the second test points the property elsewhere.
		System.setProperty("server.url", StubServer.url);
	}

	@Test
	public void serverListGivesAskedRowsAndKeepsDefaultsForNulls() {
		// Asking for 2 rows gives exactly 2; the second row's null rotation leaves the value
		// asserted below.
		ImageController list = ImageController.GetImageListFromServer(2, "en");

		assertEquals(2, list.size());
		assertEquals(1, list.get(0).get_ImageServerID());
		assertEquals(StubServer.url + "red_circle.png", list.get(0).getObjectImagePath());
		assertEquals("90", list.get(0).getObjectImageRotation());
		assertEquals(2, list.get(1).get_ImageServerID());
		assertEquals(StubServer.url + "green_square.png", list.get(1).getObjectImagePath());
		assertEquals("en", list.get(1).getObjectImageLocale());
		assertEquals("uzkie", list.get(1).getObjectImageRotation());
	}

	@Test
	public void serverErrorOrNoServerGivesEmptyList() {
		// A path that answers 404 and an address whose connection fails both give an empty list,
		// not an exception.
		System.setProperty("server.url", StubServer.url + "missing/");
		assertTrue(ImageController.GetImageListFromServer(2, "en").isEmpty());

		System.setProperty("server.url", "http://localhost:1/");
		assertTrue(ImageController.GetImageListFromServer(2, "en").isEmpty());
	}
}
